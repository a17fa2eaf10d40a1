package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.S
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A customized search bar component that integrates a text field for search input and a cancel button.
 *
 * This search bar allows users to input search queries and provides a cancel button to clear the search query.
 *
 * @param modifier The [Modifier] to be applied to the search bar container.
 * @param query The search query to be displayed in the text field.
 * @param clearSearch The callback to be invoked when the user clears the search query.
 * @param performSearch The callback to be invoked when the user performs a search.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String = "",
    clearSearch: () -> Unit,
    performSearch: (String) -> Unit,
) {

    // Remembered without a key, so later changes to query are applied by the check below, not by
    // re-creating this state.
    var text by remember { mutableStateOf(TextFieldValue(query)) }

    /**
     * The state that controls the visibility of the cancel button.
     *
     * This flag is used to show or hide the cancel button based on the content of the search text field.
     */
    var showCancelButton by remember { mutableStateOf(query.isNotEmpty()) }
    // query overrides local text, and the cursor moves to the end. For example, query "abc" gives
    // selection 3..3. Typed text stays only if the caller passes it back as query; otherwise the
    // next recomposition restores query.
    if (query != text.text) {
        text = text.copy(text = query, selection = TextRange(query.length, query.length))
    }
    // Recomputed from query on every recomposition, so changes made in the callbacks last only
    // until then.
    showCancelButton = query.isNotEmpty()

    Box(
        modifier = S.I(modifier.fillMaxWidth(), 1.0f)
    ) {
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            onValueChange = {
                text = it
                showCancelButton = it.text.isNotEmpty()
                performSearch.invoke(it.text)
            },
            onCancelButtonClick = {
                showCancelButton = false
                clearSearch.invoke()
            },
            showCancelButton = showCancelButton
        )
    }
}
