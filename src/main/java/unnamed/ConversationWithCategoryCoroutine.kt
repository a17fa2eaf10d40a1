/*
 * Returns a copy of the conversation with the category image and name filled in from the
 * repository when the image is missing.
 */
package unnamed

suspend fun Conversation.withCategory(
    conversationRepository: ConversationRepository
): Conversation =
    if (categoryImageUri == null) {
        // Both fields are replaced, even when a category name is already set. A conversation that
        // has an image is returned unchanged.
        copy(
            categoryImageUri = conversationRepository.categoryRepository.categoryImageUrl(categoryId),
            categoryName = conversationRepository.categoryRepository.categoryName(categoryId),
        )
    } else this
