package unnamed;

import java.io.IOException;

public final class DeliveryTask implements Runnable {
    public final Dispatcher3.EventTarget code;
    public final Dispatcher3 dispatcher;
    public final boolean flag;
    public final IOException exception;
    public final RequestHeaders headers;
    public final SampleInfo sampleInfo;

    public DeliveryTask(Dispatcher3.EventTarget code, Dispatcher3 dispatcher, RequestHeaders headers,
                        SampleInfo sampleInfo, IOException exception, boolean flag) {
        this.code = code;
        this.dispatcher = dispatcher;
        this.headers = headers;
        this.sampleInfo = sampleInfo;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Dispatcher3.EventTarget code = this.code;
        dispatcher.onLoadError(code.windowIndex, code.periodId, headers, sampleInfo, exception, flag);
    }
}
