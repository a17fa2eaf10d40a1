/*
 * Takes the socket message parser from a Koin container built from the service and network
 * modules, so parsing is tested as the graph wires it. Each test feeds raw JSON frames and casts
 * the result to the message class it expects. A wrong kind fails with a ClassCastException. A
 * refused frame must throw MessageParseException.
 */
package unnamed

import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import se.elnefen.carealot.internal.data.models.messages.ClientUpdatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.QueueInfoSocketMessage
import se.elnefen.carealot.internal.data.models.messages.SocketMessageParser
import se.elnefen.carealot.internal.data.models.messages.StateChangeSocketMessage

/**
 * The chat socket's frames as the SDK's graph parses them: events by their name, other frames by
 * their message's type, and a frame with neither is refused.
 */
class SocketMessageParserTest {
    /**
     * JUnit makes a new instance for each test, so startKoin runs once per test. Koin refuses to
     * start while another global container is running, which is why stop() ends it after every
     * test.
     */
    private val parser = startKoin { modules(serviceModule, NetworkModules.module) }.koin.get<SocketMessageParser>()

    @After
    fun stop() = stopKoin()

    @Test
    fun eventsAndMessagesParseByKind() {
        val queue = parser.parse(
            """{"event":"conversation.queue","conversation_id":"c1","data":{"queue_position":3,"postponed_until":"2024-03-01T10:15:30+01:00"}}""",
        ) as QueueInfoSocketMessage
        assertEquals("c1", queue.conversationId)
        assertEquals(3, queue.data.queuePosition)
        // ZonedDateTime equality also compares the zone. The parsed value must keep the +01:00
        // offset, not only name the same instant.
        assertEquals(ZonedDateTime.parse("2024-03-01T10:15:30+01:00"), queue.data.postponedUntil)

        assertEquals("p1", (parser.parse("""{"event":"client.updated","client_id":"p1"}""") as ClientUpdatedSocketMessage).clientId)

        // The event name "other" is not one the parser knows, so the nested message's type "state"
        // decides the class.
        val state = parser.parse(
            """{"event":"other","message":{"type":"state","id":4,"created":"2024-03-01T10:15:30Z","conversation_id":"c1","created_by_id":"s1","data":{"state":"closed"}}}""",
        ) as StateChangeSocketMessage
        assertEquals("closed", state.data.state)
    }

    @Test
    fun aFrameWithoutEventOrMessageTypeIsRefused() {
        // An event name with no message falls to neither rule.
        assertThrows(MessageParseException::class.java) { parser.parse("""{"event":"other"}""") }
        // A message whose type is missing, with no event, is refused as well.
        assertThrows(MessageParseException::class.java) { parser.parse("""{"message":{"id":4}}""") }
    }
}
