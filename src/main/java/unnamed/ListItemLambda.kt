/*
 * Builds the lazy-list row for an image entry: two overlapping 48 dp images on the left, with the
 * title and subtitle stacked to their right. All content comes from the given
 * ItemListState.ImageItem, and both images load through the same ImageLoader. Colours, spacing and
 * type styles are read from AppTheme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import coil.ImageLoader
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal fun listItemContent(tabs: ItemListState.ImageItem, content: ImageLoader): @Composable LazyItemScope.() -> Unit = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The inner row groups the two images into one block placed before the
                            // text column.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The background is drawn behind the image, so it shows wherever
                                // the image leaves the 48 dp box uncovered.
                                ImagePainterUi.paintContentWithDefaults(tabs.profileImage.toComparable(), content, modifier = Modifier.withShape(DefaultButtonTone.shape).size(size = 48.dp).background(color = AppTheme.colors.surface, shape = RectangleShape))
                                // The second image overlaps the first one
                                ImagePainterUi.paintContentWithDefaults(tabs.categoryImage?.let { obj ->
                                    obj.toComparable()
                                }, content, modifier = Modifier.offset(x = -AppTheme.dimens.small).withShape(DefaultButtonTone.shape).size(size = 48.dp).background(color = AppTheme.colors.surfaceVariant, shape = RectangleShape))
                            }

                            // The offset only moves where the second image is drawn and not the
                            // space the row reserves for it. As a result, the text starts after
                            // the full 96 dp of images plus this padding.
                            Column(modifier = Modifier.padding(start = AppTheme.dimens.medium), horizontalAlignment = Alignment.Start) {
                                styledText(text = tabs.title, style = AppTheme.typography.titleMedium)

                                styledText(text = tabs.subtitle, modifier = Modifier.padding(top = AppTheme.dimens.small), color = AppTheme.colors.onSurface, style = AppTheme.typography.bodySmall)

                            }

                        }
        }
