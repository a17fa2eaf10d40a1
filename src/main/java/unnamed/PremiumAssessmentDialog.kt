package unnamed

import androidx.fragment.app.DialogFragment

/**
 * The assessment-finished dialog the main activity shows with show(fragmentManager, tag).
 * Written from that caller only; it holds no members of its own yet.
 */
class PremiumAssessmentDialog : DialogFragment()
