package unnamed

typealias HttpResponse = okhttp3.Response
typealias HttpRequest = okhttp3.Request
typealias InterceptorChain = okhttp3.Interceptor.Chain
typealias ExchangeBody = okio.Source
typealias Converter2<F, T> = retrofit2.Converter<F, T>
typealias ByteSource = okio.BufferedSource
typealias DnsLookup = okhttp3.Dns
