/*
 * Renders one row of a Compose lazy list, either a chat message or a booking card, as a function
 * of four arguments that the list calls with its item scope, the item index, the Composer and the
 * changed flags. The `kind` set by the chosen constructor picks the path: `apply` sends kind 0 to
 * `content`, which reads a ChatMessage by index and dispatches on its subtype, and sends any other
 * kind to `bookingCardContent`, which reads a UiBooking. Both paths share `messages`,
 * `imageLoader` and `onAction`, while `callback` and `extra` hold different types per kind and are
 * cast back only on the matching path. Each path wraps its output in replace groups and caches
 * event callbacks with `rememberedValue`, rebuilding one only when a value it captures changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.TextStyle;
import coil.ImageLoader;
import kotlinx.coroutines.CoroutineScope;

/**
 * Extends Kotlin's Lambda with arity 4 so Kotlin code can call an instance as a function of four
 * arguments; `apply` is the single entry point and always returns Unit. Every field is final, so
 * one instance serves one list for its whole life and a new list or callback needs a new instance.
 */
public final class MessageComposable extends Lambda implements QuadFunction {
    /**
     * Either 0 or 1, fixed by the constructor that ran. It is read only in `apply`, where 0
     * selects `content` and any other value selects `bookingCardContent`.
     */
    public final int kind;
    /**
     * Indexed by the item index that the list passes to `apply`. Kind 0 expects ChatMessage
     * elements and kind 1 expects UiBooking elements, and each element is cast to that type on
     * every read, so a list of the wrong element type fails with a ClassCastException when the
     * item is drawn. An index outside the list fails in `List.get`.
     */
    public final List messages;
    /**
     * Handed unchanged to every bubble, card or row that can show a remote image or avatar, so all
     * rows of one list share one loader.
     */
    public final ImageLoader imageLoader;
    /**
     * Kind 0 stores a CoroutineScope here and kind 1 stores a Function2. It is cast back only inside the
     * branch of its own kind.
     */
    public final Object callback;

    /**
     * Receives every chat event that a row emits. Each remembered callback in `content` wraps this
     * function, and each remember check passes it to `composer.changed`, so supplying a different
     * function instance rebuilds those callbacks on the next pass instead of leaving them bound to
     * the old one.
     */
    public final Function1 onAction;
    /**
     * Kind 0 stores a LazyListState here and kind 1 stores a Function1. It is read back under the
     * same rule as `callback`.
     */
    public final Object extra;

    /**
     * Builds the chat message renderer (kind 0). The scope and the list state are kept untyped in
     * `callback` and `extra` and are only used when a visible QueueInfoMessage is drawn, where
     * they seed a CoroutineLauncher.
     */
    public MessageComposable(kotlinx.collections.immutable.ImmutableList messages, ImageLoader imageLoader, Function1 function13, CoroutineScope scope, LazyListState lazyItemState) {
        // Arity 4 must match the four parameters of `apply`.
        super(4);
        this.kind = 0;
        this.messages = messages;
        this.imageLoader = imageLoader;
        this.onAction = function13;
        this.callback = scope;
        this.extra = lazyItemState;
    }

    /**
     * Builds the booking card renderer (kind 1). The Function2 goes into `callback` and the second
     * Function1 into `extra`; `bookingCardContent` casts them back to exactly these types, so
     * swapping the last two arguments would only fail when a card is drawn.
     */
    public MessageComposable(List list, ImageLoader imageLoader, Function2 function2, Function1 function13, Function1 function14) {
        super(4);
        this.kind = 1;
        this.messages = list;
        this.imageLoader = imageLoader;
        this.callback = function2;
        this.onAction = function13;
        this.extra = function14;
    }

    /**
     * Draws the chat message at index `i`. Each ChatMessage subtype gets its own group, opened
     * with `composer.startReplaceGroup(key)` and closed with `composer.endReplaceGroup()`. Every
     * branch must open and close the same number of groups, whatever path it takes, or the slot
     * table goes out of step.
     */
    public void content(@NotNull LazyItemScope itemScope, int i, Composer composer, int i2) {
        // Starts from the caller's flags and adds this call's own change bits for the two
        // parameters that matter here.
        int i4 = i2;
        // If the caller left both bits of mask 6 unset, the scope's change state is unknown, so it
        // is checked here: 4 records that it changed and 2 that it did not. A caller that already
        // set either bit skips the check.
        if ((i2 & 6) == 0) {
            i4 |= composer.changed(itemScope) ? 4 : 2;
        }
        // Same step for the index under mask 48: 32 records a change and 16 no change. An index
        // that moved means a different message may sit at this row.
        if ((i4 & 48) == 0) {
            i4 |= composer.changed(i) ? 32 : 16;
        }
        // The body runs unless the masked bits equal 146 and the composer allows skipping. Traced
        // with incoming flags 0 and neither argument changed: the flags become 2 | 16 = 18, and 18
        // & 147 = 18, which is not 146, so the body still runs; skipping here needs the caller to
        // have set the 128 bit as well.
        if ((i4 & 147) != 146 || !composer.getSkipping()) {
            // The cast fails for a list that does not hold ChatMessage elements, which only
            // happens if this instance was built by the kind 1 constructor but still reached this
            // method.
            ChatMessage chatMessage = (ChatMessage) this.messages.get(i);
            // Outer group for the message. It is closed by the single `endReplaceGroup()` after the
            // type dispatch.
            composer.startReplaceGroup(1464799816);
            // Dispatches on the concrete subtype with an instanceof chain, so order matters only
            // if one subtype extends another; the first match wins and later branches are never
            // tried.
            if (chatMessage instanceof ChatMessage.DateMessage) {
                composer.startReplaceGroup(185783343);
                // The date label is a UiText resolved to a String with the Android Context read
                // from the composition, so the text follows the current locale and resources.
                String text = ((ChatMessage.DateMessage) chatMessage).getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                TextBubble.show(text, ItemScope.modifierOf(itemScope, 5), composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // The Composer's empty sentinel marks a slot that has never stored a value. Every
                // remember check below compares against it, so the first pass always creates its
                // callback even when nothing reports a change.
                Object code = Composer.Companion.getEmpty();
                // Staff messages carry their own display fields, so their text is a plain String
                // and needs no Context to resolve.
                if (chatMessage instanceof ChatMessage.StaffMessage) {
                    composer.startReplaceGroup(1464567191);
                    ChatMessage.StaffMessage staffMessage = (ChatMessage.StaffMessage) chatMessage;
                    String text = staffMessage.getText();
                    ZonedDateTime created = staffMessage.getCreated();
                    String displayName = staffMessage.getDisplayName();
                    String title = staffMessage.getTitle();
                    String avatarUrl = staffMessage.getAvatarUrl();
                    String initials = staffMessage.getInitials();
                    boolean isShowInitials = staffMessage.isShowInitials();
                    BubblePosition groupInfo = staffMessage.getGroupInfo();
                    boolean isError = staffMessage.isError();
                    // Each bubble gets its modifier from the item scope through
                    // `ItemScope.modifierOf` with the value 5, the same as most other message
                    // types.
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185807231);
                    // The generic value callback captures only `onAction`, so it is keyed on
                    // `onAction` alone and survives a new message at this index.
                    boolean changed = composer.changed(this.onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // The link click callback is keyed on `onAction` through its own group key,
                    // and it also captures only `onAction`, so the message does not take part in
                    // the check.
                    boolean changed2 = ComposerGroups.changedInGroup(185809663, composer, this.onAction);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new LinkClickCallback(this.onAction);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 function12 = (Function1) remembered2;
                    composer.endReplaceGroup();
                    // All staff fields, the shared image loader and the two cached callbacks go to
                    // StaffMessageBubble. The trailing integers are change flags for the callee
                    // and must stay in step with its parameter list.
                    StaffMessageBubble.show(text, created, displayName, title, avatarUrl, modifier, null, initials, isShowInitials, groupInfo, isError, this.imageLoader, function1, function12, composer, 64, 64, 64);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.PatientMessage) {
                    composer.startReplaceGroup(1465339835);
                    ChatMessage.PatientMessage patientMessage = (ChatMessage.PatientMessage) chatMessage;
                    // Unlike staff messages, patient text is a UiText and is resolved with the
                    // current Context on each pass.
                    String text = patientMessage.getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    ZonedDateTime created = patientMessage.getCreated();
                    boolean isShowUndo = patientMessage.isShowUndo();
                    boolean isUndoFailed = patientMessage.isUndoFailed();
                    boolean isShowSendingFailed = patientMessage.isShowSendingFailed();
                    BubblePosition groupInfo = patientMessage.getGroupInfo();
                    boolean isError = patientMessage.isError();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185837855);
                    boolean changed = composer.changed(this.onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // Callbacks that capture the message are keyed on the message as well, so a
                    // new message at this index never reuses a callback bound to the old one. `|`
                    // rather than `||` is required, because each `composer.changed` call also records
                    // its value in a slot. Short-circuiting would skip the second record and shift
                    // every later slot.
                    boolean changed2 = ComposerGroups.changedInGroup(185831510, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        // The undo callback captures the message itself, so it is the reason this
                        // check also asks whether the message changed.
                        remembered2 = new PatientTextUndoCallback(this.onAction, patientMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(185834896, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        remembered3 = new PatientTextClickCallback(this.onAction, patientMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function02 = (Function0) remembered3;
                    composer.endReplaceGroup();
                    // Patient messages are shown through MediaBubble with their undo, undo failed
                    // and sending failed flags, plus the value callback, the undo callback and the
                    // click callback in that order.
                    MediaBubble.show(text, created, isShowUndo, isUndoFailed, isShowSendingFailed, groupInfo, isError, modifier, function1, function0, function02, composer, 64, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.ImageMessage) {
                    composer.startReplaceGroup(1466157615);
                    ChatMessage.ImageMessage imageMessage = (ChatMessage.ImageMessage) chatMessage;
                    // Read as a field rather than through a getter, unlike the other image values.
                    ChatImageData imageData = imageMessage.imageData;
                    float aspectRatio = imageMessage.getAspectRatio();
                    BubblePosition groupInfo = imageMessage.getGroupInfo();
                    boolean isRightAlign = imageMessage.isRightAlign();
                    // The upload failed indicator shows if either the upload or the bot upload
                    // failed; with both flags false it stays hidden.
                    boolean showUploadFailed = (imageMessage.showUploadFailed || imageMessage.showBotUploadFailed) ? true : false;
                    boolean isShowUndo = imageMessage.isShowUndo();
                    boolean isUndoFailed = imageMessage.isUndoFailed();
                    UiText errorText = imageMessage.getErrorText();
                    // The Context is read only when an error text exists. Wrapping that
                    // conditional read in its own group keeps the slots after it in the same place
                    // whether or not the read ran.
                    composer.startReplaceGroup(185857364);
                    // A null error text yields a null string, which the image item receives as is.
                    String errorString = errorText == null ? null : errorText.asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    composer.endReplaceGroup();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185861884);
                    // The undo callback captures the image message and `onAction`, so either one
                    // changing rebuilds it.
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ImageUndoCallback(imageMessage, this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(185877440, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new ImageClickCallback(imageMessage, this.onAction);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer.endReplaceGroup();
                    // The upload failed callback sits in its own group with its own key, and it
                    // checks the message before `onAction`, the reverse of the two checks above;
                    // the order of `changed` calls fixes the order of their slots, so it must stay
                    // the same from pass to pass.
                    composer.startReplaceGroup(185865885);
                    boolean changed3 = composer.changed(chatMessage) | composer.changed(this.onAction);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        remembered3 = new ImageUploadFailedCallback(imageMessage, this.onAction);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    composer.endReplaceGroup();
                    // The image item receives the resolved error string, the shared loader and
                    // three callbacks: undo, click, then upload failed.
                    ImageGroupItemKt.show(imageData, aspectRatio, groupInfo, isRightAlign, showUploadFailed, isShowUndo, isUndoFailed, errorString, this.imageLoader, modifier, function0, function02, function03, composer, 134217736, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.SystemMessage) {
                    // System messages only need the generic value callback, since they take no
                    // undo or click of their own.
                    composer.startReplaceGroup(185888311);
                    ChatMessage.SystemMessage systemMessage = (ChatMessage.SystemMessage) chatMessage;
                    String text = systemMessage.getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    ZonedDateTime created = systemMessage.getCreated();
                    BubblePosition groupInfo = systemMessage.getGroupInfo();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185897407);
                    boolean changed = composer.changed(this.onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer.endReplaceGroup();
                    // SystemMessageBubble receives the resolved text, its time, its group
                    // position, the modifier and the cached value callback.
                    SystemMessageBubble.show(text, created, groupInfo, modifier, function1, composer, 64, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.ChoiceMessage) {
                    composer.startReplaceGroup(185902262);
                    ChatMessage.ChoiceMessage choiceMessage = (ChatMessage.ChoiceMessage) chatMessage;
                    boolean isSelected = choiceMessage.isSelected();
                    String selectedOption = choiceMessage.getSelectedOption();
                    List<UiChoiceInput> inputOptions = choiceMessage.getInputOptions();
                    boolean isShowUndo = choiceMessage.isShowUndo();
                    boolean isUndoFailed = choiceMessage.isUndoFailed();
                    boolean isShowSendingFailed = choiceMessage.isShowSendingFailed();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185916630);
                    // Three of the four choice callbacks capture the choice message, so each of
                    // those is keyed on both `onAction` and the message; the fourth, further down,
                    // captures only `onAction`.
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ChoiceUndoCallback(this.onAction, choiceMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(185920016, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new ChoiceClickCallback(this.onAction, choiceMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(185923545, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        // Maps a selected input to an event; it captures the message so the event
                        // can refer to it.
                        remembered3 = new ChoiceInputMapper(this.onAction, choiceMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 function1 = (Function1) remembered3;
                    // The generic value callback is keyed on `onAction` only, the same as in the
                    // other branches.
                    boolean changed4 = ComposerGroups.changedInGroup(185940715, composer, this.onAction);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 function12 = (Function1) remembered4;
                    composer.endReplaceGroup();
                    // The created time is read straight from the message in the call rather than
                    // into a local first.
                    ChoiceMessageView.show(isSelected, selectedOption, inputOptions, choiceMessage.getCreated(), isShowUndo, isUndoFailed, isShowSendingFailed, modifier, function0, function02, function1, function12, composer, 4608, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.MultipleChoiceMessage) {
                    composer.startReplaceGroup(185946978);
                    ChatMessage.MultipleChoiceMessage multipleChoiceMessage = (ChatMessage.MultipleChoiceMessage) chatMessage;
                    List<UiChoiceInput> inputOptions = multipleChoiceMessage.getInputOptions();
                    // The ids already sent come from the message and are passed beside the
                    // options, so the screen can mark which options were sent.
                    List<String> sentIds = multipleChoiceMessage.getSentIds();
                    boolean isShowUndo = multipleChoiceMessage.isShowUndo();
                    boolean isUndoFailed = multipleChoiceMessage.isUndoFailed();
                    boolean isShowSendingFailed = multipleChoiceMessage.isShowSendingFailed();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(185960022);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new MultipleChoiceUndoCallback(this.onAction, multipleChoiceMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(185963408, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new MultipleChoiceClickCallback(this.onAction, multipleChoiceMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(185966742, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        // Handles a list of ids; it captures the message and is rebuilt with it.
                        remembered3 = new IdsListHandler(this.onAction, multipleChoiceMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 function1 = (Function1) remembered3;
                    boolean changed4 = ComposerGroups.changedInGroup(185978859, composer, this.onAction);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 function12 = (Function1) remembered4;
                    composer.endReplaceGroup();
                    // SentStatusScreen receives the options, the sent ids, the time and the three
                    // status flags, then the undo, click, ids and value callbacks in that order.
                    SentStatusScreenKt.SentStatusScreen(inputOptions, sentIds, multipleChoiceMessage.getCreated(), isShowUndo, isUndoFailed, isShowSendingFailed, modifier, function0, function02, function1, function12, composer, 584, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.StateMessage) {
                    composer.startReplaceGroup(1470534257);
                    ChatMessage.StateMessage stateMessage = (ChatMessage.StateMessage) chatMessage;
                    // State messages resolve their UiText with the current Context and add an
                    // optional icon; there is nothing to click, so no callbacks are cached.
                    String text = stateMessage.getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    // The icon is a boxed Integer, so a message without an icon can pass null
                    // through to IconLabels.
                    Integer icon = stateMessage.getIcon();
                    IconLabels.show(text, ItemScope.modifierOf(itemScope, 5), icon, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.ButtonMessage) {
                    composer.startReplaceGroup(185992535);
                    String text = ((ChatMessage.ButtonMessage) chatMessage).getText();
                    // Button rows use the value 7 for `modifierOf` where most other rows use 5.
                    Modifier modifier = ItemScope.modifierOf(itemScope, 7);
                    composer.startReplaceGroup(185994612);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The click callback captures the button message, so a new button at this
                        // index gets a new callback.
                        remembered = new BotButtonClickCallback(this.onAction, (ChatMessage.ButtonMessage) chatMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ActionButton.show(text, modifier, function0, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.ButtonWebViewMessage) {
                    composer.startReplaceGroup(185999679);
                    // Drawn with the same ActionButton as a plain button row; only the cached
                    // callback differs, since it emits the web view click for this message.
                    String text = ((ChatMessage.ButtonWebViewMessage) chatMessage).getText();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186004174);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new WebViewButtonClickCallback(this.onAction, (ChatMessage.ButtonWebViewMessage) chatMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ActionButton.show(text, modifier, function0, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.UploadButtonMessage) {
                    composer.startReplaceGroup(1471340164);
                    // When the widget is hidden the branch still opens and closes its group, so
                    // the slot layout is the same either way and only the content differs.
                    if (((ChatMessage.UploadButtonMessage) chatMessage).isShowWidget()) {
                        Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                        composer.startReplaceGroup(186013341);
                        boolean changed = composer.changed(this.onAction);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == code) {
                            // Sends the single UploadClick event; it does not depend on the
                            // message, so only `onAction` is checked.
                            remembered = new CallbackInvoker3(this.onAction, ChatEvent2.UploadClick.INSTANCE);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        composer.endReplaceGroup();
                        UploadSectionKt.show(modifier, function0, composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.AttachmentMessage) {
                    composer.startReplaceGroup(186017199);
                    // Only the file name is shown, read as a field.
                    String fileName = ((ChatMessage.AttachmentMessage) chatMessage).fileName;
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186022035);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The save callback captures the attachment message, so it is rebuilt when
                        // the message at this index changes.
                        remembered = new AttachmentSaveCallback(this.onAction, (ChatMessage.AttachmentMessage) chatMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    AttachmentRowKt.AttachmentRow(fileName, modifier, function0, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.MissedCallStateMessage) {
                    composer.startReplaceGroup(186028403);
                    ChatMessage.MissedCallStateMessage missedCallStateMessage = (ChatMessage.MissedCallStateMessage) chatMessage;
                    String displayName = missedCallStateMessage.getDisplayName();
                    String avatarUrl = missedCallStateMessage.getAvatarUrl();
                    String initials = missedCallStateMessage.getInitials();
                    boolean isShowInitials = missedCallStateMessage.isShowInitials();
                    ZonedDateTime time = missedCallStateMessage.getTime();
                    BubblePosition groupInfo = missedCallStateMessage.getGroupInfo();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186043016);
                    // A missed call row reuses the generic value callback keyed on `onAction`
                    // only.
                    boolean changed = composer.changed(this.onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer.endReplaceGroup();
                    // Missed calls are shown through LinkPreview with the caller's name, avatar,
                    // initials, time, group position and the shared loader.
                    LinkPreview.show(displayName, avatarUrl, initials, isShowInitials, time, groupInfo, this.imageLoader, modifier, function1, composer, 2129920, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.CompletedCallStateMessage) {
                    composer.startReplaceGroup(1472512739);
                    ChatMessage.CompletedCallStateMessage completedCallStateMessage = (ChatMessage.CompletedCallStateMessage) chatMessage;
                    String displayName = completedCallStateMessage.getDisplayName();
                    String avatarUrl = completedCallStateMessage.getAvatarUrl();
                    String initials = completedCallStateMessage.getInitials();
                    boolean isShowInitials = completedCallStateMessage.isShowInitials();
                    ZonedDateTime time = completedCallStateMessage.getTime();
                    BubblePosition groupInfo = completedCallStateMessage.getGroupInfo();
                    // Kept as a boxed Long and passed without unboxing, so a null duration reaches
                    // FileBubble unchanged.
                    Long callDurationSeconds = completedCallStateMessage.getCallDurationSeconds();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    // Completed calls have no callbacks, so this branch has no inner remember
                    // group, only its outer one.
                    FileBubble.show(displayName, avatarUrl, initials, isShowInitials, time, callDurationSeconds, groupInfo, this.imageLoader, modifier, composer, 16809984, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.BookingActionMessage) {
                    composer.startReplaceGroup(1473089587);
                    // The tracking event is sent only once per saved state
                    MutableState shownState = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Saver<Object, Object>) null, null, (Function0<Object>) DefaultFalseSupplier.INSTANCE, composer, 3080, 6);
                    // The tracking event fires only while the saved flag is false. Setting it to
                    // true right after stops later passes from sending it again for this row.
                    if (!((Boolean) shownState.getValue())) {
                        ChatTrackingEvent.BookingActionShown event = ChatTrackingEvent.BookingActionShown.INSTANCE;
                        // The event is sent straight from composition, wrapped as a TrackEvent.
                        this.onAction.invoke(new ChatEvent2.TrackEvent(event));
                        shownState.setValue(Boolean.TRUE);
                    }
                    // The label is resolved after the tracking step, so the event is sent before
                    // the button is built.
                    String text = ((ChatMessage.BookingActionMessage) chatMessage).getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    // Uses the same modifier value 7 as plain button rows.
                    Modifier modifier = ItemScope.modifierOf(itemScope, 7);
                    composer.startReplaceGroup(186080004);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The selection callback captures the booking action message and is
                        // rebuilt when the message changes.
                        remembered = new BookingSelectionCallback(this.onAction, (ChatMessage.BookingActionMessage) chatMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ActionButton.show(text, modifier, function0, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.BookingMessage) {
                    composer.startReplaceGroup(1473727939);
                    ChatMessage.BookingMessage bookingMessage = (ChatMessage.BookingMessage) chatMessage;
                    // The card title is the message's next queue name, passed as the card's first
                    // value.
                    String displayName = bookingMessage.nextQueueName;
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186117416);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The edit event is built once with the booking id and the conversation id
                        // and kept inside the cached callback; it is only rebuilt when the message
                        // or `onAction` changes, so those ids stay current with the message.
                        remembered = new CallbackInvoker3(this.onAction, new ChatEvent2.BookingEditClick(bookingMessage.bookingId, bookingMessage.conversationId));
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ImageLoader loader = this.imageLoader;
                    // Every value the card shows comes straight from the message's fields, plus
                    // the shared loader, the modifier and the edit callback. The three trailing
                    // integers are change flags for BookingItemCard.
                    BookingItemKt.BookingItemCard(displayName, bookingMessage.nextQueueCategoryName, bookingMessage.nextQueueAvatarUrl, bookingMessage.nextQueueInitials, bookingMessage.isNextQueueInitialsFallback, bookingMessage.isNextQueueInitialsEnabled, bookingMessage.nextQueueStartDate, bookingMessage.nextQueueStartTime, bookingMessage.nextQueueStatusText, bookingMessage.categoryUri, bookingMessage.appointmentFilter, bookingMessage.isNextQueueCancelable, bookingMessage.isEditable, loader, bookingMessage.previousStartTime, bookingMessage.previousStartDate, modifier, function0, composer, 1073741824, 4096, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.PrescriptionMessage) {
                    composer.startReplaceGroup(1475020298);
                    ChatMessage.PrescriptionMessage prescriptionMessage = (ChatMessage.PrescriptionMessage) chatMessage;
                    boolean isMedicineSelected = prescriptionMessage.isMedicineSelected();
                    // The medicine name is passed to the bubble as a UiText, unresolved.
                    UiText medicineName = prescriptionMessage.getMedicineName();
                    boolean isShowUndo = prescriptionMessage.isShowUndo();
                    boolean isUndoFailed = prescriptionMessage.isUndoFailed();
                    ZonedDateTime created = prescriptionMessage.getCreated();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186140431);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The search callback captures the prescription message, like the undo and
                        // click callbacks after it.
                        remembered = new PrescriptionSearchCallback(this.onAction, prescriptionMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(186146422, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new PrescriptionUndoCallback(this.onAction, prescriptionMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(186149808, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        remembered3 = new PrescriptionClickCallback(this.onAction, prescriptionMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    boolean changed4 = ComposerGroups.changedInGroup(186152811, composer, this.onAction);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 function1 = (Function1) remembered4;
                    composer.endReplaceGroup();
                    // VoiceBubble receives a fixed false before the four callbacks: search, undo,
                    // click and the generic value callback.
                    VoiceBubble.show(created, medicineName, isMedicineSelected, isShowUndo, isUndoFailed, modifier, false, function0, function02, function03, function1, composer, 8, 0, 64);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.ProfileMessage) {
                    composer.startReplaceGroup(186158489);
                    ChatMessage.ProfileMessage profileMessage = (ChatMessage.ProfileMessage) chatMessage;
                    boolean isProfileSelected = profileMessage.isProfileSelected();
                    String selectedProfileName = profileMessage.getSelectedProfileName();
                    ZonedDateTime created = profileMessage.getCreated();
                    List<UiChildProfile> childProfiles = profileMessage.getChildProfiles();
                    boolean isShowUndo = profileMessage.isShowUndo();
                    boolean isUndoFailed = profileMessage.isUndoFailed();
                    boolean isShowSendingFailed = profileMessage.isShowSendingFailed();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186173750);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The undo, click, reply and add callbacks all capture the profile
                        // message, so each is keyed on the message and `onAction`.
                        remembered = new ProfileUndoCallback(this.onAction, profileMessage);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(186177180, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new ProfileClickCallback(this.onAction, profileMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(186181924, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        // A reply to one child profile; it takes an argument, unlike the other
                        // profile callbacks.
                        remembered3 = new ChildProfileReplyCallback(this.onAction, profileMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 function1 = (Function1) remembered3;
                    boolean changed4 = ComposerGroups.changedInGroup(186194634, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new AddProfileCallback(this.onAction, profileMessage);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function0 function03 = (Function0) remembered4;
                    boolean changed5 = ComposerGroups.changedInGroup(186197407, composer, this.onAction);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == code) {
                        remembered5 = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function1 function12 = (Function1) remembered5;
                    composer.endReplaceGroup();
                    // ChildProfileList receives the selection state, the time, the child profiles
                    // and the status flags, then undo, click, reply, add and value callbacks in
                    // that order.
                    ChildProfileListKt.ChildProfileList(isProfileSelected, selectedProfileName, created, childProfiles, isShowUndo, isUndoFailed, isShowSendingFailed, modifier, function0, function02, function1, function03, function12, composer, 4608, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.AddressMessage) {
                    composer.startReplaceGroup(1477300937);
                    ChatMessage.AddressMessage addressMessage = (ChatMessage.AddressMessage) chatMessage;
                    // The local id is used only by the edit event; the confirm and undo events
                    // carry the key alone.
                    String localId = addressMessage.getLocalId();
                    // The key is read three times, once for each event built below, so all three
                    // refer to the same message key.
                    int key = addressMessage.getKey();
                    AddressClickEvent.EditAddress editAddress = new AddressClickEvent.EditAddress(key, localId);
                    ChatEvent2.AddressWidgetClick editClick = new ChatEvent2.AddressWidgetClick(editAddress);
                    int key2 = addressMessage.getKey();
                    // Confirming an address sends an AddressWidgetClick that carries only the key.
                    AddressClickEvent.ConfirmAddress parent = new AddressClickEvent.ConfirmAddress(key2);
                    ChatEvent2.AddressWidgetClick parentClick = new ChatEvent2.AddressWidgetClick(parent);
                    int key3 = addressMessage.getKey();
                    // Undo on an address goes through the chat bot undo event for the same key.
                    ChatEvent2.ChatBotUndoClick undoClick = new ChatEvent2.ChatBotUndoClick(key3);
                    boolean isConfirmed = addressMessage.isConfirmed();
                    UiAddress address = addressMessage.getAddress();
                    boolean isUndoFailed = addressMessage.isUndoFailed();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    boolean isShowUndo = addressMessage.isShowUndo();
                    composer.startReplaceGroup(186225500);
                    // The events are new objects on every pass. Their callbacks are rebuilt only
                    // when `composer.changed` reports the event changed or `onAction` changed.
                    boolean changed = composer.changed(this.onAction) | composer.changed(editClick);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new CallbackInvoker3(this.onAction, editClick);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(186228351, composer, this.onAction) | composer.changed(parentClick);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new CallbackInvoker3(this.onAction, parentClick);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    // This third callback is built from the same edit event as the first, so both
                    // dispatch the identical edit click.
                    boolean changed3 = ComposerGroups.changedInGroup(186231196, composer, this.onAction) | composer.changed(editClick);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        remembered3 = new CallbackInvoker3(this.onAction, editClick);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    // The undo callback is keyed on the undo event rather than on the message.
                    boolean changed4 = ComposerGroups.changedInGroup(186233717, composer, this.onAction) | composer.changed(undoClick);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new CallbackInvoker3(this.onAction, undoClick);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function0 function04 = (Function0) remembered4;
                    // The address click callback captures the whole message, so unlike the four
                    // before it this one is keyed on the message.
                    boolean changed5 = ComposerGroups.changedInGroup(186237872, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == code) {
                        remembered5 = new AddressClickCallback(this.onAction, addressMessage);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function0 function05 = (Function0) remembered5;
                    composer.endReplaceGroup();
                    // AddressContent receives the confirm state, the address, the undo flags, the
                    // modifier and the five callbacks in order: edit, confirm, edit again, undo
                    // and address click.
                    AddressViewsKtKt.AddressContent(isConfirmed, address, isUndoFailed, isShowUndo, modifier, function0, function02, function03, function04, function05, composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.QueueInfoMessage) {
                    composer.startReplaceGroup(1478594288);
                    ChatMessage.QueueInfoMessage queueInfoMessage = (ChatMessage.QueueInfoMessage) chatMessage;
                    // A hidden queue still opens and closes its group, so the slot layout is the
                    // same whether or not the row draws.
                    if (queueInfoMessage.isQueueVisible) {
                        Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                        composer.startReplaceGroup(186251647);
                        boolean changed = composer.changed(this.onAction);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == code) {
                            // Converts a chosen ZonedDateTime into an event through `onAction`.
                            remembered = new ZonedDateTimeMapper(this.onAction);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 function1 = (Function1) remembered;
                        boolean changed2 = ComposerGroups.changedInGroup(186257701, composer, this.onAction);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == code) {
                            // Requests the postponed times through the FetchPostponedTimes event.
                            remembered2 = new CallbackInvoker3(this.onAction, ChatEvent2.FetchPostponedTimes.INSTANCE);
                            composer.updateRememberedValue(remembered2);
                        }
                        Function0 function0 = (Function0) remembered2;
                        boolean changed3 = ComposerGroups.changedInGroup(186261126, composer, this.onAction);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == code) {
                            remembered3 = new ActionCallback(this.onAction);
                            composer.updateRememberedValue(remembered3);
                        }
                        Function0 function02 = (Function0) remembered3;
                        boolean changed4 = ComposerGroups.changedInGroup(186264448, composer, this.onAction);
                        Object remembered4 = composer.rememberedValue();
                        if (changed4 || remembered4 == code) {
                            remembered4 = new UnitBlockInvoker(this.onAction);
                            composer.updateRememberedValue(remembered4);
                        }
                        Function0 function03 = (Function0) remembered4;
                        boolean changed5 = ComposerGroups.changedInGroup(186269352, composer, this.onAction);
                        Object remembered5 = composer.rememberedValue();
                        if (changed5 || remembered5 == code) {
                            remembered5 = new MessageActionAdapter(this.onAction);
                            composer.updateRememberedValue(remembered5);
                        }
                        Function1 function12 = (Function1) remembered5;
                        composer.endReplaceGroup();
                        // Valid only for kind 0, where the constructor stored a CoroutineScope and a
                        // LazyListState in these fields.
                        CoroutineScope scope = (CoroutineScope) this.callback;
                        LazyListState lazyItemState = (LazyListState) this.extra;
                        // Built anew on every pass rather than remembered, from the scope and list
                        // state stored by the kind 0 constructor.
                        CoroutineLauncher coroutineLauncher = new CoroutineLauncher(scope, lazyItemState);
                        // ReactionRow receives the queue info, the modifier, five cached callbacks
                        // and the launcher.
                        ReactionRow.render(queueInfoMessage.queueInfo, modifier, function1, function0, function02, function03, function12, coroutineLauncher, composer, 0, 0);
                    }
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.RatingMessage) {
                    composer.startReplaceGroup(186283011);
                    ChatMessage.RatingMessage ratingMessage = (ChatMessage.RatingMessage) chatMessage;
                    ReviewState ratingState = ratingMessage.getRatingState();
                    boolean isRated = ratingMessage.isRated();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186289435);
                    boolean changed = composer.changed(this.onAction) | composer.changed(chatMessage);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        // The positive feedback event captures the rating message's id, so a new
                        // message at this index rebuilds the callback.
                        remembered = new CallbackInvoker3(this.onAction, new ChatEvent2.FeedbackPositiveClick(ratingMessage.getId()));
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = ComposerGroups.changedInGroup(186293083, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        // The second rating callback captures the whole rating message.
                        remembered2 = new ValueBuildAction(this.onAction, ratingMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = ComposerGroups.changedInGroup(186296883, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == code) {
                        // Takes the comment argument and pairs it with the captured rating
                        // message.
                        remembered3 = new CommentCallback(this.onAction, ratingMessage);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 function1 = (Function1) remembered3;
                    boolean changed4 = ComposerGroups.changedInGroup(186307080, composer, this.onAction);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == code) {
                        remembered4 = new MessageActionAdapter(this.onAction);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 function12 = (Function1) remembered4;
                    composer.endReplaceGroup();
                    // RatingDialogKt.show receives a null before the composer; the trailing 128 is
                    // a change flag for the callee.
                    RatingDialogKt.show(ratingState, isRated, modifier, function0, function02, function1, function12, null, composer, 0, 128);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.PatientUploadSkipMessage) {
                    composer.startReplaceGroup(1480704396);
                    ChatMessage.PatientUploadSkipMessage patientUploadSkipMessage = (ChatMessage.PatientUploadSkipMessage) chatMessage;
                    String text = patientUploadSkipMessage.getText().asString((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    ZonedDateTime created = patientUploadSkipMessage.getCreated();
                    boolean isShowUndo = patientUploadSkipMessage.isShowUndo();
                    boolean isUndoFailed = patientUploadSkipMessage.isUndoFailed();
                    BubblePosition groupInfo = patientUploadSkipMessage.getGroupInfo();
                    Modifier modifier = ItemScope.modifierOf(itemScope, 5);
                    composer.startReplaceGroup(186333247);
                    boolean changed = composer.changed(this.onAction);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == code) {
                        remembered = new ValueCallbackAdapter(this.onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // The skip callback captures the message, so it is also keyed on the message,
                    // unlike the value callback before it.
                    boolean changed2 = ComposerGroups.changedInGroup(186328220, composer, this.onAction) | composer.changed(chatMessage);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == code) {
                        remembered2 = new ApplyOptionAction(this.onAction, patientUploadSkipMessage);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    composer.endReplaceGroup();
                    // Reuses MediaBubble with fixed false values for sending failed and error, and
                    // NoOpAction in the last callback slot, so that action does nothing for this
                    // message type.
                    MediaBubble.show(text, created, isShowUndo, isUndoFailed, false, groupInfo, false, modifier, function1, function0, NoOpAction.INSTANCE, composer, 1597504, 6, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.LoadingIndicatorMessage) {
                    composer.startReplaceGroup(1481507606);
                    // The loading row has no data and no callbacks, only the scope modifier.
                    LoadingIndicator.show(ItemScope.modifierOf(itemScope, 5), composer, 0, 0);
                    composer.endReplaceGroup();
                } else if (chatMessage instanceof ChatMessage.UnknownMessage) {
                    composer.startReplaceGroup(1481680307);
                    // A nested group wraps the read of the text styles so this read keeps its own
                    // slot.
                    composer.startReplaceGroup(-794304100);
                    PatientTextStyles textStyles = (PatientTextStyles) composer.consume(PatientTextStylesLocalsKt.getLocalPatientTextStyles());
                    composer.endReplaceGroup();
                    TextStyle style = textStyles.getBody();
                    // The fixed text is drawn in the body style taken from the patient text
                    // styles; the other arguments stay at their defaults, selected by the trailing
                    // 124.
                    StyledTextKt.styledText("Unknown message!!!", ItemScope.modifierOf(itemScope, 5), 0L, 0, false, 0, null, style, composer, 6, 124);
                    composer.endReplaceGroup();
                } else {
                    // Any subtype not matched above draws nothing, but still opens and closes a
                    // group so the slot layout stays balanced.
                    composer.startReplaceGroup(1481901771);
                    composer.endReplaceGroup();
                }
            }
            // Closes the outer group opened before the subtype dispatch. Every branch above opens
            // and closes exactly one group of its own, so this end pairs with that start.
            composer.endReplaceGroup();
            return;
        }
        // Reached only when nothing changed and the composer allows it; the previous output for
        // this row is kept as it was.
        composer.skipToGroupEnd();
    }

    /**
     * Draws the booking card at index `i` for kind 1. The change flags follow the same rules as in
     * `content`: 4 or 2 for the scope, 32 or 16 for the index, and a skip only when the masked
     * bits equal 146 and the composer allows skipping.
     */
    private void bookingCardContent(LazyItemScope itemScope, int i, Composer composer, int i2) {
        int i3;
        // The incoming flags are kept separate from the working flags, and the index check below
        // reads the incoming ones; only the scope bits can differ between them at that point, so
        // the result is the same.
        int i4 = i2;
        if ((i4 & 6) == 0) {
            i3 = i4 | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i3 = i4;
        }
        if ((i4 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Elements must be UiBooking here; a list built for kind 0 would fail this cast.
            UiBooking uiBooking = (UiBooking) this.messages.get(i);
            // Two nested groups wrap the card, and both are closed at the end of the branch in
            // reverse order.
            composer.startReplaceGroup(-1196482455);
            composer.startReplaceGroup(-1839711526);
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(129816000);
            // The card theme is read from the composition inside its own small group; its spacing
            // gives the card's padding.
            CardTheme cardTheme = (CardTheme) composer.consume(CompositionLocals.LOCAL_CARD_THEME);
            composer.endReplaceGroup();
            // The theme spacing goes into the second and fourth padding values and zero into the
            // other two.
            Modifier modifier = LayoutModifiers.padding(companion, 0.0f, cardTheme.getSpacing(), 0.0f, cardTheme.getSpacing());
            UiText uiText = uiBooking.getTitle();
            // The card receives both `disabled` and `enabled`, which are always opposite: a
            // booking with `isEnabled` false is disabled and not enabled.
            boolean disabled = !uiBooking.isEnabled();
            boolean enabled = !disabled;
            BookingWidgetParams rememberDefaultColors;
            // The color set depends on the booking type's ordinal: 0 uses the default colors and 1
            // the alternate colors, each inside its own group because the two calls remember
            // different values. Any other ordinal opens and closes an empty group and then throws
            // IllegalBranchException, so the card is never drawn for it.
            switch (uiBooking.getBookingType().ordinal()) {
                case 0:
                    composer.startReplaceGroup(704005316);
                    // The zero arguments leave every color at its default.
                    rememberDefaultColors = WorkManagerBootstrap.rememberDefaultColors(0L, 0L, 0L, 0L, composer, 0, 32767);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(704008868);
                    rememberDefaultColors = WorkManagerBootstrap.rememberAlternateColors(composer, 0);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(703795540);
                    composer.endReplaceGroup();
                    throw new IllegalBranchException(0);
            }
            // Valid only for kind 1, where the constructor stored a Function2 in `callback` and a
            // Function1 in `extra`. Both callbacks are built anew on every pass and are not
            // remembered, unlike those in `content`.
            StringPairInvoker stringPairInvoker = new StringPairInvoker((Function2) this.callback, uiBooking);
            // Captures the booking, `onAction` and the Function1 from `extra`.
            StateDispatchAction stateDispatchAction = new StateDispatchAction(uiBooking, this.onAction, (Function1) this.extra);
            // All card values come from the booking, plus the padded modifier, the chosen colors,
            // the shared loader and the two callbacks. The two fixed false values and the trailing
            // integers are passed to BookingCard as is.
            BookingCardKtKt.BookingCard(modifier, uiText, uiBooking.getDescription(), null, uiBooking.getBookingId(), uiBooking.getShowCategoryImage(), uiBooking.getShowInitials(), uiBooking.getShowUnreadMessages(), uiBooking.getBookingDate(), uiBooking.getBookingTime(), uiBooking.getBookingTitle(), uiBooking.getIcon(), this.imageLoader, rememberDefaultColors, disabled, uiBooking.isEditable(), enabled, false, false, stringPairInvoker, stateDispatchAction, composer, 0, 4672, 0, 393216);
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kind 0 goes to the chat message path; the default branch covers kind 1, the only other
        // value the constructors set.
        switch (this.kind) {
            case 0:
                content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                break;
            default:
                bookingCardContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                break;
        }
        // Kotlin function types need a result, so Unit is returned after the row is drawn.
        return Unit.INSTANCE;
    }
}
