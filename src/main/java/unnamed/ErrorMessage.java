/*
 * Zero-argument lambda that supplies one of three fixed error texts, picked by messageId.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

//Function0<String>
public final class ErrorMessage extends Lambda<String> implements Function0<String> {
	/**
	 * The three shared instances carry ids 0, 1 and 2.
	 */
	public static final ErrorMessage PARSING_FAILED = new ErrorMessage(0, 0);
	public static final ErrorMessage ALREADY_INITIALIZED = new ErrorMessage(0, 1);
	public static final ErrorMessage MISSING_MESSAGE = new ErrorMessage(0, 2);
	public final int messageId;

	public ErrorMessage(int arity, int messageId) {
		super(arity);
		this.messageId = messageId;
	}

	@Override
	public String invoke() {
		// Id 0 gives the thread-dump parsing text and 1 the already-initialized text; any other
		// id, for example 7, falls to the missing-message text.
		switch (messageId) {
			case 0:
				return "Parsing tracing information for the exit reason wasn't successful, no thread dumps were parsed.";
			case 1:
				return "The Datadog library has already been initialized.";
			default:
				return "RUM feature received a log event where mandatory message field is either missing or has a wrong type.";
		}
	}
}
