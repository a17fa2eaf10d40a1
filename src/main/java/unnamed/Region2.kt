package unnamed

/**
 * The county (region) a clinic or patient belongs to, named by its county letter code as the
 * backend sends it in regionCode. Unknown stands for a missing or unrecognised code.
 */
enum class Region2(val label: String) {
    AB("Stockholm"),
    C("Uppsala"),
    D("Södermanland"),
    E("Östergötland"),
    F("Jönköping"),
    G("Kronoberg"),
    H("Kalmar"),
    I("Gotland"),
    K("Blekinge"),
    M("Skåne"),
    N("Halland"),
    O("Västra Götaland"),
    S("Värmland"),
    T("Örebro"),
    U("Västmanland"),
    W("Dalarna"),
    X("Gävleborg"),
    Y("Västernorrland"),
    Z("Jämtland Härjedalen"),
    AC("Västerbotten"),
    BD("Norrbotten"),
    Unknown("");

    companion object {
        /**
         * The region whose code is [name], or null when no region has that code.
         */
        fun findByName(name: String): Region2? = entries.firstOrNull { it != Unknown && it.name == name }
    }
}
