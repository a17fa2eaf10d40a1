/*
 * Defines two private lambdas: one sets a DensityHolder's density, the other builds an
 * ImageUploadUseCase from three scope dependencies.
 */
package unnamed

import androidx.compose.ui.unit.Density
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val updateDensity: DensityHolder.(Density) -> Unit = {
    density = it
}

private val imageUploadUseCaseFactory: Scope.(ParametersHolder) -> ImageUploadUseCase = {
    ImageUploadUseCase(get<ChatRepository>(), get<ImageResizer>(), get<MessageMapper>())
}
