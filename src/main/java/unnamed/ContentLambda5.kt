/*
 * Builds a composable that shows one image in a vertically centred row, cropped to a fixed aspect
 * ratio.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import coil.ImageLoader
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

internal fun imageRowContent(ratio: Float, text: Any?, content: ImageLoader): @Composable () -> Unit = @Composable {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Width is 65% of the available space and height follows from
                                    // ratio; with 300 dp available and ratio 1.5, the image is 195
                                    // dp wide and 130 dp tall.
                                    val modifier = Modifier.fillMaxWidth(fraction = 0.65f).aspectRatio(ratio)

                                    // Crop fills that box and cuts off whatever part of the image
                                    // does not fit ratio.
                                    ImagePainterUi.paintContentWithDefaults(text, content, modifier = modifier, contentScale = ContentScale.Crop)
                                }
                            }
