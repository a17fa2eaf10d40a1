/*
 * Composes a location card in a column: a heading from a string resource, the title, a map with
 * one marker when no place is selected but a location is known, booking details, the offers list,
 * and an inner column with title, subtitle and an address button, followed by a spacer. Both
 * columns are emitted by hand in the same order: check the applier, start a reusable node, create
 * or reuse it, write measure policy, locals, key hash and modifier, compose the children, then
 * call endNode. The button's click action is kept in the composition and rebuilt only when its
 * inputs change.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.C
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.S
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.LatLng
import kotlin.Function3
import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.models.Location
import androidx.compose.ui.Modifier

class LocationCardLambda(
    val title: String,
    val selectedPlace: CommonDialogData?,
    val location: Location?,
    val name: String,
    val subtitle: String,
    val address: String,
    val isEnabled: Boolean,
    val primaryText: String,
    val secondaryText: String,
    val state: ImmutableList<String>,
    val onAddressChange: (String) -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val dropdownScope = p1 as ColumnScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Skips recomposition when the inputs are unchanged.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val columnModifier = S.Z(base, 1.0f)
            val topArrangement = Bg.I
            val startAlignment = x6.Code.c
            // measurePolicy, keyHash, localMap and materialized are computed before the node
            // starts and written into it right after, and the address values below repeat this for
            // the inner column.
            val measurePolicy = KE.Code(topArrangement, startAlignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = sK.I(composer, columnModifier)
            val nodeFactory = nK.Code.V_3
            // If the composer's applier is not an Applier, composition stops here with an exception.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Inserting means nothing was composed at this position before, so a node is created
            // from nodeFactory; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = nK.Code.C
            // Each q82.b call pairs one value with one of the nK.Code setters, and the inner
            // column reuses the same four setters.
            q82.b(composer, measurePolicy, setMeasurePolicy)
            val setLocals = nK.Code.B_3
            q82.b(composer, localMap, setLocals)
            val setKeyHash = nK.Code.S
            // The key hash is rewritten only when composer.inserting is true or the stored value differs
            // from keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = nK.Code.Z_3
            q82.b(composer, materialized, setModifier)
            val heading = tk0.i(2131952496, composer)
            val headingModifier = C.F(base, AppTheme.spacing(composer).screenHorizontal, 0.0f, 2)
            val headingStyle = AppTheme.typography(composer).heading
            styledText(heading, headingModifier, AppTheme.colors(composer).textPrimary, 0, false, 0, null, headingStyle, composer, 0, 120)
            val titleModifier = C.F(base, AppTheme.spacing(composer).screenHorizontal, 0.0f, 2)
            val titleStyle = AppTheme.typography(composer).title
            val titleColor = AppTheme.colors(composer).textPrimary
            val title = this.title
            styledText(title, titleModifier, titleColor, 0, false, 0, null, titleStyle, composer, 0, 120)
            // The replace group wraps the optional map, so the group stays balanced whether or not
            // the map is emitted.
            composer.startReplaceGroup(1961346335)
            val place = this.selectedPlace
            val subtitle = this.subtitle
            val address = this.address
            // The map appears only when selectedPlace is null and location is non-null, so any
            // selected place hides it.
            if (place == null) {
                val location = this.location
                if (location != null) {
                    val markers = arrayOfNulls<ClinicMapEntry>(1)
                    val position: LatLng = LocationMappers.toLatLng(location)
                    composer.startReplaceableGroup(-1911106014)
                    val saver = iv.F
                    val cameraState = dd0.D(arrayOf<Any>(), saver, null, CameraStateInitializer(1, position), composer, 72, 0) as iv
                    composer.endReplaceableGroup()
                    val mapModifier = S.Z(S.B(C.L(base, 0.0f, AppTheme.spacing(composer).screenHorizontal, 0.0f, 0.0f, 13), 270.0f), 1.0f)
                    // The marker list has exactly one entry, built from name, the converted
                    // position, subtitle and address.
                    markers[0] = ClinicMapEntry(this.name, position, subtitle, address)
                    ClinicMapContent(cameraState, gk0.Code(markers), mapModifier, false, null, null, composer, 64, 56)
                }
            }
            composer.endReplaceGroup()
            val detailsModifier = C.S(base, AppTheme.spacing(composer).contentHorizontal, AppTheme.spacing(composer).contentVertical)
            BookingDetails(
                BookingCategory.Default,
                OfferCategory.Default,
                this.isEnabled,
                false,
                this.primaryText,
                this.secondaryText,
                detailsModifier,
                false,
                composer,
                12586038,
                0
            )
            val offersModifier = C.F(base, AppTheme.spacing(composer).contentHorizontal, 0.0f, 2)
            OffersList(this.state, offersModifier, composer, 0, 0)
            val addressModifier = C.L(
                C.F(S.Z(base, 1.0f), AppTheme.spacing(composer).contentHorizontal, 0.0f, 2),
                0.0f, AppTheme.spacing(composer).itemGap, 0.0f, AppTheme.spacing(composer).contentHorizontal, 5
            )
            // The inner column shares startAlignment and nodeFactory with the outer one and
            // differs only in its arrangement, which is built from the itemGap spacing.
            val addressPolicy = KE.Code(Bg.S(AppTheme.spacing(composer).itemGap), startAlignment, composer, 0)
            val addressKeyHash = composer.compoundKeyHash
            val addressLocals = composer.currentCompositionLocalMap
            val addressMaterialized = sK.I(composer, addressModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q82.b(composer, addressPolicy, setMeasurePolicy)
            q82.b(composer, addressLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != addressKeyHash) {
                ComposeNodeHelpers.updateKeyHash(addressKeyHash, composer, addressKeyHash, setKeyHash)
            }
            q82.b(composer, addressMaterialized, setModifier)
            // title is the local copy of this.title taken above, so the inner column repeats the
            // title and subtitle in the secondary color and body style.
            styledText(title, null, AppTheme.colors(composer).textSecondary, 0, false, 0, null, AppTheme.typography(composer).body, composer, 0, 122)
            styledText(subtitle, null, AppTheme.colors(composer).textSecondary, 0, false, 0, null, AppTheme.typography(composer).body, composer, 0, 122)
            val buttonModifier = S.Z(base, 1.0f)
            composer.startReplaceGroup(365482999)
            val onAddressChange = this.onAddressChange
            // The click lambda is recreated only when the callback or address changed, or the slot
            // holds Composer.Empty. Otherwise the cached one is reused.
            val changed = composer.changed(onAddressChange) or composer.changed(address)
            var onClick = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                // AddressClickAction captures the current address and callback, which is why
                // composer.changed checks both.
                onClick = AddressClickAction(address, onAddressChange)
                composer.updateRememberedValue(onClick)
            }
            val clickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            DismissButton(
                clickAction, buttonModifier, false, null, null, null, null, null, null, null, null, null, null,
                uH.I(-136514567, composer, AddressButtonLabel(address)), composer, 48, 3072, 8188
            )
            // The first endNode closes the inner address column, so the spacer becomes the last
            // child of the outer column, which the second endNode closes.
            composer.endNode()
            SpacerHelpers.addSpacer(composer, S.B(S.Z(base, 1.0f), AppTheme.spacing(composer).sectionGap))
            composer.endNode()
        }
        return Unit
    }
}
