/*
 * Exposes an input message, a protobuf syntax state and a readiness flag.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public interface HostComponent {
   MessageLiteApi getInput();

   ProtoSyntax getState();

   boolean isReady();
}
