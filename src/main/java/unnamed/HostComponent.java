package unnamed;

public interface HostComponent {
   MessageLiteApi getInput();

   ComponentState getState();

   boolean isReady();
}
