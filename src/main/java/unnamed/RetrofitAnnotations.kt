package unnamed

/** Retrofit's HTTP annotations under the short names the API interfaces use. */
typealias Zt0 = retrofit2.http.GET
typealias Zg1 = retrofit2.http.POST
typealias ah1 = retrofit2.http.PUT
typealias Aw0 = retrofit2.http.HTTP
typealias ds0 = retrofit2.http.FormUrlEncoded
typealias cm0 = retrofit2.http.Field
typealias HttpGet = retrofit2.http.GET
typealias Ri1 = retrofit2.http.Path
typealias jw1 = retrofit2.http.Query
typealias Jo = retrofit2.http.Body
