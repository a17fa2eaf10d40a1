/*
 * Shows one FAQ entry: FaqViewModel's uiState supplies the title for the top bar and the
 * description for a scrolling body. The Compose content reads uiState as state, so when the view
 * model publishes new values the screen recomposes with them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * One FAQ answer: the question as the title and its answer below. FaqScreen opens it with the
 * question under "faq_data", which FaqViewModel reads.
 */
class FaqFragment : Fragment() {

    /**
     * Each view creation builds a new ComposeView, and its content is composed anew inside the
     * fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Called inside composition, hiltViewModel returns the same instance on every
                // recomposition, scoped to this fragment.
                val viewModel: FaqViewModel = hiltViewModel()
                val uiState by viewModel.uiState.collectAsState()
                PatientTheme {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = { Text(text = uiState.title) },
                                navigationIcon = {
                                    IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                                        // The icon has a null contentDescription, so accessibility
                                        // services give it no label; the button hands back to the
                                        // activity's back dispatcher.
                                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                    }
                                },
                                backgroundColor = LocalAppColors.current.background,
                                elevation = 0.dp
                            )
                        },
                        backgroundColor = LocalAppColors.current.background,
                    ) { innerPadding ->
                        Column(
                            modifier = Modifier.padding(innerPadding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
                        ) {
                            // The column scrolls vertically inside the scaffold's padding, and the
                            // 16dp padding comes after the scroll modifier, so it scrolls along
                            // with the text.
                            Text(text = uiState.description)
                        }
                    }
                }
            }
        }
}
