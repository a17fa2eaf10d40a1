package unnamed

/**
 * Where the chat stands with the bot: idle, a bot session active or ended, or free chat enabled.
 */
enum class BotState {
    Idle,
    Active,
    Inactive,
    ChatEnabled
}
