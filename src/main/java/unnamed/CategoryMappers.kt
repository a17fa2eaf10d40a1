package unnamed

import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

/**
 * The API's category as the chat SDK keeps it; every field is carried over unchanged.
 */
fun CategoryEntity.toModel(): Category = Category(
    id = id,
    name = name,
    imageUri = imageUrl,
    disabled = disabled,
    header = header,
    parentCategoryId = parentId,
    key = key,
    metadata = metadata,
)

/**
 * The chat SDK's category as the app sees it; every field is carried over unchanged.
 */
fun Category.toCategory(): CarealotCategory = CarealotCategory(
    id = id,
    name = name,
    key = key,
    imageUri = imageUri,
    disabled = disabled,
    header = header,
    parentCategoryId = parentCategoryId,
    metadata = metadata,
)
