package unnamed

class Yn(tracker: Zn) : IM<Boolean>(tracker) {
    override fun Code(): Int {
        return 5
    }

    /**
     * Negates the flag: a true spec gives false.
     */
    override fun I(spec: Boolean): Boolean {
        return !spec
    }

    override fun V(workSpec: rj2): Boolean {
        return workSpec.L.Z
    }
}
