package unnamed

class RefConstraint(val ref: KeySet, val constrain: PlaceableScope.() -> Unit) :
    ConstraintReference {
    override val key: Any = ref.value

    /**
     * Equal only when both the ref value and the same constrain lambda match; hashCode below
     * combines the same two fields.
     */
    override fun equals(other: Any?) = other is RefConstraint &&
        ref.value == other.ref.value && constrain == other.constrain

    override fun hashCode() = ref.value.hashCode().times(31) + constrain.hashCode()
}
