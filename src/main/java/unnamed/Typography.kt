/*
 * Defines thirteen named text styles, running from the largest heading, h1, down to overline. Each
 * style copies the same base style, K62.Code_4, and sets its own font size, weight, letter spacing
 * and line height. The result is passed to K62.Code together with br0.V. Sizes range from 96 for
 * h1 to 10 for overline, and line height is never below the size. Only h1 and h2 use negative
 * letter spacing.
 */
package unnamed

/**
 * Every parameter has a default, so Typography() gives the full set. A caller can replace single
 * styles by named argument or copy and keep the rest.
 */
internal data class Typography(
  val h1: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(96), fontWeight = Cr0.C, letterSpacing = q82.F(-1.5), lineHeight = q82.D(112)),
    br0.V
  ),
  val h2: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(60), fontWeight = Cr0.C, letterSpacing = q82.F(-0.5), lineHeight = q82.D(72)),
    br0.V
  ),
  val h3: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(48), fontWeight = Cr0.F, letterSpacing = q82.D(0), lineHeight = q82.D(56)),
    br0.V
  ),
  val h4: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(34), fontWeight = Cr0.F, letterSpacing = q82.F(0.25), lineHeight = q82.D(36)),
    br0.V
  ),
  val h5: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(24), fontWeight = Cr0.F, letterSpacing = q82.D(0), lineHeight = q82.D(24)),
    br0.V
  ),
  val h6: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(20), fontWeight = Cr0.D, letterSpacing = q82.F(0.15), lineHeight = q82.D(24)),
    br0.V
  ),
  val subtitle1: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(16), fontWeight = Cr0.F, letterSpacing = q82.F(0.15), lineHeight = q82.D(24)),
    br0.V
  ),
  val subtitle2: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(14), fontWeight = Cr0.D, letterSpacing = q82.F(0.1), lineHeight = q82.D(24)),
    br0.V
  ),
  val body1: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(16), fontWeight = Cr0.F, letterSpacing = q82.F(0.5), lineHeight = q82.D(24)),
    br0.V
  ),
  val body2: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(14), fontWeight = Cr0.F, letterSpacing = q82.F(0.25), lineHeight = q82.D(20)),
    br0.V
  ),
  val button: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(14), fontWeight = Cr0.D, letterSpacing = q82.F(1.25), lineHeight = q82.D(16)),
    br0.V
  ),
  val caption: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(12), fontWeight = Cr0.F, letterSpacing = q82.F(0.4), lineHeight = q82.D(16)),
    br0.V
  ),
  val overline: TextStyle = K62.Code(
    K62.Code_4.copy(fontSize = q82.D(10), fontWeight = Cr0.F, letterSpacing = q82.F(1.5), lineHeight = q82.D(16)),
    br0.V
  )
)
