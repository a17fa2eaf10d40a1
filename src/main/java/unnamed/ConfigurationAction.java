/*
 * No-argument callback that reports a skip-upload click for an image being uploaded, sending the
 * attachment id as a ChatEvent2.SkipUploadClick to the stored configurer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigurationAction extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> $configurer;
    public final ChatScreenState.ImageUploadState $this_configuration;

    public ConfigurationAction(Function1 function1, ChatScreenState.ImageUploadState.Uploading code) {
        super(0);
        this.$configurer = function1;
        this.$this_configuration = code;
    }

    @Override
    public final Object invoke() {
        // The field is typed as ImageUploadState, but the constructor only accepts Uploading, so
        // this cast holds for every instance built here.
        this.$configurer.invoke(new ChatEvent2.SkipUploadClick(((ChatScreenState.ImageUploadState.Uploading) this.$this_configuration).attachment.id));
        return Unit.INSTANCE;
    }
}
