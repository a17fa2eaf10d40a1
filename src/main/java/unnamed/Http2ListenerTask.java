/*
 * One-shot task that hands a newly opened HTTP/2 stream to the connection's listener. If the
 * listener throws IOException, the failure is logged with the connection name and the stream is
 * closed with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;

public final class Http2ListenerTask extends NamedTask {
   public final Http2Connection connection;
   public final Http2Stream newStream;

   public Http2ListenerTask(String name, Http2Connection connection, Http2Stream newStream) {
      this.connection = connection;
      this.newStream = newStream;
      super(name, true);
   }

   public long runOnce() {
      try {

         this.connection.listener.onStream(this.newStream);
      } catch (IOException e) {
         Platform platform = Platform.INSTANCE;

         String message = "Http2Connection.Listener failure for " + this.connection.connectionName;


         Platform.log(4, message, e);
         try {

            // A second IOException while closing is ignored, so runOnce still returns normally.
            this.newStream.close(ErrorCode.PROTOCOL_ERROR, e);
         } catch (IOException ignored) {
         }
      }

      return -1L;
   }
}
