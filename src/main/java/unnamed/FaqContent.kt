package unnamed

import kotlinx.serialization.Serializable
import se.elnefen.models.faq.Faq

/**
 * The FAQ json as FaqViewModel2 reads it: the "faqs" array.
 */
@Serializable
data class FaqContent(val faqs: List<Faq>)

/**
 * Sent when a FAQ entry is opened; question is the entry's question text.
 */
data class FaqOpenedEvent(val question: String) : AnalyticsEvent3
