/*
 * Composable that fills in defaults for its parameters, builds an EmbeddedFileState from the file,
 * name, header data, lifecycle scope, lifecycle owner and uri, and passes it with
 * EmbeddedFileFactory to androidx.compose.ui.viewinterop.Code.Code. All work runs inside one
 * restart group. Bits from changed and defaults are folded into dirty, which decides whether the
 * body may be skipped. At the end a restart scope is given the resolved values so the composer can
 * call the function again.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import androidx.compose.ui.Modifier;

public final class EmbeddedFileViewKt {
   public static final void EmbeddedFileView(Modifier modifier, String fileName, File file, Uri uri, HeaderData headerData, LifecycleOwner lifecycleOwner, Composer composer, int changed, int defaults) {
      // This key and the endRestartGroup call at the end bracket all the work of the function.
      Composer restartComposer = composer.startRestartGroup(1770120237);
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier currentModifier;
      // A defaulted modifier sets its dirty bits without asking the composer; with no change info
      // from the caller the composer compares the value, and otherwise the caller's bits are kept.
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 14) == 0) {
         currentModifier = modifier;
         dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
      } else {
         currentModifier = modifier;
         dirty = changed;
      }

      int fileNameDefault = defaults & 2;
      String currentFileName;
      if (fileNameDefault != 0) {
         dirty |= 48;
         currentFileName = fileName;
      } else if ((changed & 112) == 0) {
         currentFileName = fileName;
         dirty |= restartComposer.changed(fileName) ? 32 : 16;
      } else {
         currentFileName = fileName;
      }

      int fileDefault = defaults & 4;
      // For file, uri, headerData and lifecycleOwner, only a defaulted parameter sets a bit here;
      // no changed() query is made for their values.
      if (fileDefault != 0) {
         dirty |= 128;
      }

      int uriDefault = defaults & 8;
      if (uriDefault != 0) {
         dirty |= 1024;
      }

      int headerDataDefault = defaults & 16;
      if (headerDataDefault != 0) {
         dirty |= 8192;
      }

      int lifecycleOwnerDefault = defaults & 32;
      if (lifecycleOwnerDefault != 0) {
         dirty |= 65536;
      }

      Uri currentUri = null;
      if ((defaults & 64) != 0) {
         dirty |= 1572864;
      } else if ((changed & 3670016) == 0) {
         dirty |= restartComposer.changed(null) ? 1048576 : 524288;
      }

      File currentFile;
      HeaderData currentHeaderData;
      LifecycleOwner currentLifecycleOwner;
      // Skipping needs file, uri, headerData and lifecycleOwner all defaulted (60 = 4 + 8 + 16 +
      // 32), dirty in the expected pattern and a composer ready to skip; the incoming arguments
      // are then reused as they are.
      if ((defaults & 60) == 60 && (dirty & 0x2db6db) == 599186 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
         currentFile = file;
         currentUri = uri;
         currentHeaderData = headerData;
         currentLifecycleOwner = lifecycleOwner;
      } else {
         // Default values are computed only between startDefaults and endDefaults.
         restartComposer.startDefaults();
         // With bit 1 of changed set and defaults still valid, the default expressions are
         // bypassed, the passed values are used, and the bits of defaulted headerData and
         // lifecycleOwner are cleared from dirty.
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            if (headerDataDefault != 0) {
               dirty &= -57345;
            }

            if (lifecycleOwnerDefault != 0) {
               dirty &= -458753;
            }

            currentFile = file;
            currentUri = uri;
            currentHeaderData = headerData;
            currentLifecycleOwner = lifecycleOwner;
         } else {
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            if (fileNameDefault != 0) {
               currentFileName = null;
            }

            if (fileDefault != 0) {
               currentFile = null;
            } else {
               currentFile = file;
            }

            if (uriDefault == 0) {
               currentUri = uri;
            }

            if (headerDataDefault != 0) {
               // The defaults are an empty-argument HeaderData and the lifecycle owner read from
               // the LocalLifecycleOwnerHolder composition local.
               currentHeaderData = new HeaderData(0);
               dirty &= -57345;
            } else {
               currentHeaderData = headerData;
            }

            if (lifecycleOwnerDefault != 0) {
               Object localContext = AndroidCompositionLocals_androidKt.getLocalContext();
               currentLifecycleOwner = (LifecycleOwner) restartComposer.consume(LocalLifecycleOwnerHolder.LOCAL);
               dirty &= -458753;
            } else {
               currentLifecycleOwner = lifecycleOwner;
            }
         }

         restartComposer.endDefaults();
         // The scope comes from the resolved owner, so a defaulted owner and its scope share one
         // lifecycle.
         LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(currentLifecycleOwner);
         androidx.compose.ui.viewinterop.Code.Code(new EmbeddedFileState(currentFile, currentFileName, currentHeaderData, lifecycleScope, currentLifecycleOwner, currentUri), currentModifier, EmbeddedFileFactory.INSTANCE, restartComposer, dirty << 3 & 112 | 384, 0);
      }

      // When the composer returns a scope, it gets a lambda that repeats this call with the
      // resolved values and the original changed and defaults masks.
      ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new EmbeddedFileViewUpdate(currentModifier, currentFileName, currentFile, currentUri, currentHeaderData, currentLifecycleOwner, changed, defaults));
      }
   }
}
