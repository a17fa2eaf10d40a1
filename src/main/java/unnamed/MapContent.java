/*
 * Composable entry point for map content: it records which of its ten arguments changed and skips
 * the body when none did. Otherwise it fills in defaults for omitted arguments, remembers a
 * measure cache built from state, vertical arrangement and padding, and hands everything to
 * MapContainer.render. The $changed, $default and local dirty ints carry per-argument bit flags
 * that are checked, repacked and forwarded, and the restart lambda at the end reruns the call with
 * the resolved arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class MapContent {
  public static final void MapContent(@NotNull IntSplitter state,
      Modifier modifier2, MapProperties properties, SizeProvider overlayBuilder,
      boolean reverseDirection, LayoutAlignment.Primary horizontalArrangement,
      LayoutAlignment.Secondary verticalArrangement, MapOverlayState overlayState, boolean enabled,
      @NotNull Function1<? super MapContentScope, Unit> content, Composer $composer, int $changed, int $default) {
    // dirty holds three bits per argument, argument k in bits 3k+1 to 3k+3, with bit 0 as the
    // force flag; within a slot 2 means unchanged, 4 changed and 6 static, so an unchanged
    // modifier (k = 1) is 2 << 3 = 16.
    int dirty = $changed;
    Composer i = $composer.startRestartGroup(1485410512);
    // A defaulted argument is marked static; otherwise the composer is asked only when the caller
    // left both low slot bits clear.
    if (($default & 1) != 0) {
      dirty = $changed | 6;
    } else if (($changed & 6) == 0) {
      dirty = (i.changed(state) ? 4 : 2) | $changed;
    }
    int modifierDefault = $default & 2;
    if (modifierDefault != 0) {
      dirty |= 0x30;
    } else if (($changed & 0x30) == 0) {
      dirty |= i.changed(modifier2) ? 32 : 16;
    }
    MapProperties properties1;
    // properties, horizontalArrangement and overlayState are marked unchanged rather than static
    // when defaulted, and their slots are cleared again once the default is filled in.
    if (($changed & 0x180) == 0) {
      int propertiesBits;
      if (($default & 4) == 0) {
        properties1 = properties;
        if (i.changed(properties)) {
          propertiesBits = 256;
        } else {
          propertiesBits = 128;
        }
      } else {
        properties1 = properties;
        propertiesBits = 128;
      }
      dirty |= propertiesBits;
    } else {
      properties1 = properties;
    }
    int overlayDefault = $default & 8;
    SizeProvider overlayBuilder1;
    if (overlayDefault != 0) {
      dirty |= 0xc00;
      overlayBuilder1 = overlayBuilder;
    } else if (($changed & 0xc00) == 0) {
      overlayBuilder1 = overlayBuilder;
      dirty |= i.changed(overlayBuilder) ? 2048 : 1024;
    } else {
      overlayBuilder1 = overlayBuilder;
    }
    int reverseDefault = $default & 0x10;
    if (reverseDefault != 0) {
      dirty |= 0x6000;
    } else if (($changed & 0x6000) == 0) {
      dirty |= i.changed(reverseDirection) ? 16384 : 8192;
    }
    LayoutAlignment.Primary horizontalArrangement1;
    if (($changed & 0x30000) == 0) {
      horizontalArrangement1 = horizontalArrangement;
      dirty |= ($default & 0x20) == 0 && i.changed(horizontalArrangement) ? 131072 : 65536;
    } else {
      horizontalArrangement1 = horizontalArrangement;
    }
    int verticalDefault = $default & 0x40;
    LayoutAlignment.Secondary verticalArrangement1;
    if (verticalDefault != 0) {
      dirty |= 0x180000;
      verticalArrangement1 = verticalArrangement;
    } else {
      verticalArrangement1 = verticalArrangement;
      if (($changed & 0x180000) == 0) {
        dirty |= i.changed(verticalArrangement) ? 1048576 : 524288;
      }
    }
    if (($changed & 0xc00000) == 0) {
      dirty |= ($default & 0x80) == 0 && i.changed(overlayState) ? 8388608 : 4194304;
    }
    int enabledDefault = $default & 0x100;
    if (enabledDefault != 0) {
      dirty |= 0x6000000;
    } else if (($changed & 0x6000000) == 0) {
      dirty |= i.changed(enabled) ? 67108864 : 33554432;
    }
    if (($default & 0x200) != 0) {
      dirty |= 0x30000000;
    } else if (($changed & 0x30000000) == 0) {
      dirty |= i.changedInstance(content) ? 536870912 : 268435456;
    }
    Modifier modifier1;
    MapOverlayState overlayState1;
    // The mask keeps bit 0 and the low bit of each slot, so the test holds only when every slot
    // reads 2 or 6 and the force bit is clear; a changed state sets slot 0 to 4, bit 1 drops out,
    // and the body runs.
    if ((dirty & 0x12492493) == 306783378 && i.getSkipping()) {
      i.skipToGroupEnd();
      modifier1 = modifier2;
      overlayState1 = overlayState;
    } else {
      i.startDefaults();
      Object code = Composer.Companion.getEmpty();
      int changedFlag = 1;
      // With bit 0 set and defaults still valid, the arguments are taken as already resolved, so
      // no defaults are recomputed.
      if (($changed & 1) != 0 && !i.getDefaultsInvalid()) {
        i.skipToGroupEnd();
        if (($default & 4) != 0) {
          dirty &= ~0x380;
        }
        if (($default & 0x20) != 0) {
          dirty &= ~0x70000;
        }
        modifier1 = modifier2;
        properties1 = properties;
        overlayState1 = overlayState;
        dirty = ($default & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
      } else {
        if (modifierDefault != 0) {
          modifier1 = Modifier.Companion;
        } else {
          modifier1 = modifier2;
        }
        if (($default & 4) != 0) {
          properties1 = DefaultModifier.create(i);
          dirty &= ~0x380;
        } else {
          properties1 = properties;
        }
        if (overlayDefault != 0) {
          float padding = 0;
          overlayBuilder1 = new MapPadding(padding, padding, padding, padding);
        }
        if (reverseDefault != 0) {
          reverseDirection = false;
        }
        // Must follow the reverseDirection default, since the arrangement chosen depends on its
        // final value.
        if (($default & 0x20) != 0) {
          horizontalArrangement1 = !reverseDirection ? LayoutAlignment.FORWARD : LayoutAlignment.REVERSED;
          dirty &= ~0x70000;
        }
        if (verticalDefault != 0) {
          verticalArrangement1 = LayoutAlignment.DEFAULT;
        }
        if (($default & 0x80) != 0) {
          ScopeProvider scrollScope = ScrollStateFactory.remember(i);
          boolean scopeChanged = i.changed(scrollScope);
          Object remembered = i.rememberedValue();
          // The overlay state is rebuilt when the scroll scope changes or nothing has been
          // remembered yet.
          if (scopeChanged || remembered == code) {
            remembered = new OverlayStateImpl(scrollScope);
            i.updateRememberedValue(remembered);
          }
          overlayState1 = (OverlayStateImpl) remembered;
          dirty &= 0xfe3fffff;
        } else {
          overlayState1 = overlayState;
        }
        if (enabledDefault != 0) {
          enabled = true;
        }
      }
      i.endDefaults();
      int shifted = dirty >> 3;
      // Repacks the slots of state, verticalArrangement1 and overlayBuilder1 into slots 0, 1 and
      // 2, the three keys of the remembered measure cache.
      int paramSet = shifted & 0x380 | (dirty & 0xe | dirty >> 15 & 0x70);
      // A slot of 4 counts as changed, 2 or 6 as unchanged, and 0 or a stable-only 8 asks the
      // composer: 0 ^ 6 = 6 > 4 triggers the check, while 2 ^ 6 = 4 does not.
      int stateChanged = (paramSet & 0xe ^ 6) > 4 && i.changed(state) || (paramSet & 6) == 4 ? 1 : 0;
      int invalid = ((paramSet & 0x70 ^ 0x30) > 32 && i.changed(verticalArrangement1) || (paramSet & 0x30) == 32 ? 1 : 0) | stateChanged
          | (((paramSet & 0x380 ^ 0x180) <= 256 || !i.changed(overlayBuilder1)) && (paramSet & 0x180) != 256 ? 0 : changedFlag);
      Object mapStateFactory = i.rememberedValue();
      if (invalid != 0 || mapStateFactory == code) {
        mapStateFactory = new ConstraintsMeasureCache(
              new MapStateFactory(overlayBuilder1, state, verticalArrangement1));
        i.updateRememberedValue(mapStateFactory);
      }
      MapStateProvider provider = (MapStateProvider) mapStateFactory;
      // Moves each slot to its position among render's arguments, for example modifier from slot 1
      // to slot 0 via >> 3 and verticalArrangement from slot 6 to slot 9 via << 9; the constant
      // true gets static 6 in slot 5, provider's slot stays 0, and content's slot goes to the
      // second flags int.
      int shiftedLeft = dirty << 9;
      MapContainer.render(modifier1, properties1, provider, overlayBuilder1, reverseDirection, true, overlayState1, enabled,
            horizontalArrangement1, verticalArrangement1, content, i,
            shifted & 0xe | 0x30000 | shifted & 0x70 | dirty & 0x1c00 | 0xe000 & dirty | 0x380000 & shifted
            | 0x1c00000 & shifted | 0xe000000 & shiftedLeft | shiftedLeft & 0x70000000, dirty >> 27 & 0xe, 0);
    }

    ScopeUpdateScope restartScope = i.endRestartGroup();
    if (restartScope != null) {
      Modifier modifierArg = modifier1;
      MapProperties propertiesArg = properties1;
      SizeProvider overlayBuilderArg = overlayBuilder1;
      boolean reverseArg = reverseDirection;
      LayoutAlignment.Primary horizontalArg = horizontalArrangement1;
      LayoutAlignment.Secondary verticalArg = verticalArrangement1;
      MapOverlayState overlayStateArg = overlayState1;
      boolean enabledArg = enabled;
      // Restarts this call with the resolved arguments
      final class MapContentRestart extends Lambda implements Function2 {
        public MapContentRestart() {
          super(2);
        }

        @Override
        public final Object invoke(Object o1, Object o2) {
          Composer composer = (Composer) o1;
          ((Number) o2).intValue();
          // Reruns with the resolved values, the original $default, and bit 0 set before the flags
          // are updated.
          int changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
          boolean enabledValue = enabledArg;
          Function1<? super MapContentScope, Unit> function = content;
          MapContent.MapContent(state, modifierArg, propertiesArg, overlayBuilderArg, reverseArg, horizontalArg,
                verticalArg, overlayStateArg, enabledValue, function, composer, changed, $default);
          return Unit.INSTANCE;
        }
      }
      restartScope.updateScope(new MapContentRestart());
    }
  }
}
