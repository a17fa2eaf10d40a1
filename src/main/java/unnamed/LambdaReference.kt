/*
 * Describes a function by its receiver, owning class, name, signature, arity and flags, and
 * compares and hashes references by those values. toString delegates to LambdaRenderer.
 */
package unnamed

import java.io.Serializable

public open class LambdaReference(arity: Int, @JvmField public val receiver: Any?, @JvmField public val owner: Class<*>?, @JvmField public val name: String, @JvmField public val signature: String, flags: Int) : FunctionWithArity, Serializable {
  @JvmField
  public val isTopLevel: Boolean = false

  @JvmField
  public val arity: Int = arity

  /**
   * Only the bits above the lowest are kept, so flags 5 and 4 both store 2 and compare equal.
   */
  @JvmField
  public val flags: Int = flags shr 1

  public override fun getArity(): Int {
    return arity
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LambdaReference) {
      return false
    }
    return isTopLevel == other.isTopLevel &&
      arity == other.arity &&
      flags == other.flags &&
      receiver == other.receiver &&
      owner == other.owner &&
      name == other.name &&
      signature == other.signature
  }

  public override fun hashCode(): Int {
    val receiverHash: Int = (if (receiver != null) receiver.hashCode() else 0) * 31
    val ownerHash: Int = (receiverHash + (if (owner != null) owner.hashCode() else 0)) * 31
    val nameHash: Int = HashUtils.hash(name, ownerHash, 31)
    // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false, folded in the
    // same way as the other fields.
    return ((HashUtils.hash(signature, nameHash, 31) + (if (isTopLevel) 1231 else 1237)) * 31 + arity) * 31 + flags
  }

  public override fun toString(): String {
    return LambdaRenderer.render(this)
  }
}
