/*
 * Shows an email-verification banner at the top of the screen and passes its taps to a
 * Hilt-provided view model. EmailVerificationBanner collects the view model's state and one-shot
 * effects, and reports resume and pause as visibility changes. It hands the state to
 * EmailVerificationContent, which picks BannerMessage or BannerAction by the runtime type of the
 * state's event. Effects come back out as navigation, launching an email app, or popping every
 * destination, and both banner layouts share BannerBackground for the status-bar inset and color.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.EntryPointAccessors
import unnamed.EmailVerificationViewModel.BannerContent
import unnamed.EmailVerificationViewModel.EmailVerificationEffect
import unnamed.EmailVerificationViewModel.Event as EmailVerificationEvent
import unnamed.EmailVerificationViewModel.State as EmailVerificationState
import unnamed.EmailVerificationViewModel.EmailStatus as EmailVerificationStatus

/**
 * Picks a layout from the runtime type of state.event. A status event renders the full message
 * with its send and dismiss controls, and a result event renders only the tappable action bar.
 * Empty, or any other type, renders nothing, so the animated wrapper around this call can be
 * visible but empty.
 */
@Composable
internal fun EmailVerificationContent(
    state: EmailVerificationState,
    onSendEmail: () -> Unit,
    onSendAgain: () -> Unit,
    onOpenEmailApp: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Binding the event to a val lets the branches smart-cast it, which is how event.status is
    // reached in the status branch.
    when (val event = state.event) {
        is BannerContent.EventWithStatus -> {
            BannerMessage(
                state.text,
                event.status,
                state.isDateShown,
                onSendEmail,
                onSendAgain,
                onDismiss,
            )
        }

        is BannerContent.EventWithResult -> {
            // Only the open-email callback reaches this layout; the send, resend and dismiss
            // callbacks go unused on this branch.
            BannerAction(onOpenEmailApp)
        }

        is BannerContent.Empty -> {}

        else -> {}
    }
}

@Composable
fun BannerBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Because statusBarsPadding comes before background in the chain, the color fills only the
    // area below the status-bar inset, not the area behind the status bar.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .background(LocalAppColors.current.bannerBackground),
        content = content,
    )
}

/**
 * The status value sets what can be tapped. While it is SENDING, both the text row and the button
 * are disabled and ignore taps, and when it is SENT an extra line animates in.
 */
@Composable
fun BannerMessage(
    text: String,
    status: EmailVerificationStatus,
    isDateShown: Boolean,
    onOpenEmailApp: () -> Unit,
    onSendAgain: () -> Unit,
    onDismiss: () -> Unit,
) {
    BannerBackground {
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.large)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.feed_emailverification_banner_text),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyBold,
            )
            Text(
                text = stringResource(R.string.feed_emailverification_banner_text2),
                modifier = Modifier.padding(top = AppTheme.spacing.small),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            // The row, holding the text and the trailing image, is a single click target, so a tap
            // on either one fires the same callback.
            Row(
                modifier = Modifier
                    .padding(top = AppTheme.spacing.small)
                    .clickable(
                        enabled = status != EmailVerificationStatus.SENDING,
                        onClick = onOpenEmailApp,
                    ),
            ) {
                Text(
                    text = text,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyBold,
                )

                Image(
                    painter = painterResource(R.drawable.ic_close_2),
                    contentDescription = null,
                    modifier = Modifier.padding(start = AppTheme.spacing.xSmall),
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
                )
            }

            AnimatedVisibility(
                visible = status == EmailVerificationStatus.SENT,
            ) {
                Text(
                    text = "",
                )
            }

            // The disabled container is the text color at 12% alpha, so while a send is in
            // progress the button stays visible as a faint tint rather than vanishing.
            AppButton(
                onClick = onSendAgain,
                modifier = Modifier.padding(top = AppTheme.spacing.xLarge),
                enabled = status != EmailVerificationStatus.SENDING,
                colors = AppButtonDefaults.colors(
                    AppTheme.colors.textPrimary,
                    disabledContainerColor = AppTheme.colors.textPrimary.copy(alpha = 0.12f),
                ),
            ) {
                Text(
                    text = stringResource(R.string.feed_emailverification_banner_text2)
                )
            }

            // isDateShown animates the dismiss icon in and out, and only that icon triggers
            // onDismiss.
            AnimatedVisibility(
                visible = isDateShown,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_2),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onDismiss),
                )
            }
        }
    }
}

@Composable
fun EmailVerificationBanner(visible: Boolean) {
    val viewModel: EmailVerificationViewModel = hiltViewModel()

    // Unwraps the context until the hosting Activity is found.
    var context: Context? = LocalContext.current
    // The loop stops at the first Activity it finds. If it reaches a context that is not a
    // ContextWrapper, it sets the context to null instead, so the cast below sees null. For
    // example, a theme wrapper around the activity takes one baseContext step.
    while (context !is Activity) {
        if (context !is ContextWrapper) {
            context = null
            break
        }
        context = context.baseContext
    }
    // If no Activity was found, this throws IllegalStateException with no message.
    val activity = context as Activity? ?: throw IllegalStateException()
    // Keyed on the activity, so the entry-point lookup and type check run once per activity
    // instance rather than on every recomposition.
    val navigator = remember(activity) {
        val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        // Throws IllegalStateException naming the injected type when it is not an AppNavigator.
        check(injected is AppNavigator) {
            "Type of injected navigator $injected is not ${AppNavigator::class}"
        }
        injected
    }

    // Walks the context chain again with the same rule. The result, which must be non-null or the
    // !! throws, is the activity used to start the email app and to find the snackbar's view.
    var curContext: Context? = LocalContext.current
    while (curContext !is Activity) {
        if (curContext !is ContextWrapper) {
            curContext = null
            break
        }
        curContext = curContext.baseContext
    }
    val hostActivity = (curContext as Activity?)!!

    // collectAsStateWithLifecycle gathers state only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so the collector restarts only when the view model instance
    // changes, and each emitted effect is handled once here.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is EmailVerificationEffect.Navigate -> {
                    navigator.onEvent(effect.destination)
                }

                is EmailVerificationEffect.OpenEmailApp -> {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen rather
                    // than a compose screen, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    val intent = Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_APP_EMAIL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        hostActivity.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        val view = findRootView(hostActivity)
                        Snackbar.make(
                            view,
                            view.resources.getText(R.string.test_activity_emailverification_toast_email_app_failed),
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                }

                is EmailVerificationEffect.Exit -> navigator.popAll()
            }
        }
    }

    // Only ON_RESUME and ON_PAUSE are forwarded, as VisibilityChanged(true) and
    // VisibilityChanged(false); every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onEvent(EmailVerificationEvent.VisibilityChanged(true))
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            viewModel.onEvent(EmailVerificationEvent.VisibilityChanged(false))
        }
    }

    // The dialog is driven by state.dialog. The second callback is a no-op, and the third sends
    // DialogConfirmed to the view model.
    StateDialog(
        state.dialog,
        {},
        { viewModel.onEvent(EmailVerificationEvent.DialogConfirmed) },
    )

    // The visible parameter drives only this animation; it is not passed to the view model, which
    // learns about visibility only from lifecycle events.
    AnimatedBannerVisibility(visible) {
        EmailVerificationContent(
            state = state,
            onSendEmail = { viewModel.onEvent(EmailVerificationEvent.SendEmail) },
            onSendAgain = { viewModel.onEvent(EmailVerificationEvent.SendAgain) },
            onOpenEmailApp = { viewModel.onEvent(EmailVerificationEvent.OpenEmailApp) },
            onDismiss = { viewModel.onEvent(EmailVerificationEvent.Dismiss) },
        )
    }
}

/**
 * The text spans the full width with wide horizontal padding, so the chevron, aligned to CenterEnd
 * of the Box, overlays the right edge without covering the text. Only the chevron is clickable,
 * and fillMaxHeight stretches its touch area to the banner's height.
 */
@Composable
fun BannerAction(
    onClick: () -> Unit,
) {
    BannerBackground {
        Text(
            text = stringResource(R.string.feed_emailverification_banner_action),
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.xxLarge, vertical = AppTheme.spacing.medium)
                .fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyBold,
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_chevron),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(AppTheme.spacing.medium)
                .align(Alignment.CenterEnd)
                .fillMaxHeight(),
            tint = AppTheme.colors.textPrimary,
        )
    }
}

/** The activity's content view, which the snackbar is shown on. */
private fun findRootView(activity: Activity): View = activity.findViewById(android.R.id.content)
