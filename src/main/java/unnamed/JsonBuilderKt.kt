/*
 * Builds a JSON configuration by copying every setting and the serializers module from DefaultJson
 * into a mutable JsonBuilder. It then runs the caller's lambda and validates the resulting
 * combination. Finally it freezes the values into a JsonConfiguration wrapped in a JsonImpl.
 * Validation runs after the lambda, so it checks the caller's final values. Invalid combinations
 * make require throw IllegalArgumentException, and no JsonImpl is returned.
 */
package unnamed

import kotlinx.serialization.json.ClassDiscriminatorMode

public fun buildJson(builderAction: JsonBuilder.() -> Unit): JsonImpl {
    val from = DefaultJson
    val selectedConfiguration = from.configuration
    val builder = JsonBuilder().apply {
        this.optionA = selectedConfiguration.optionA
        this.optionC = selectedConfiguration.optionC
        this.optionB = selectedConfiguration.optionB
        this.optionD = selectedConfiguration.optionD
        this.optionE = selectedConfiguration.optionE
        this.prettyPrint = selectedConfiguration.prettyPrint
        this.prettyPrintIndent = selectedConfiguration.prettyPrintIndent
        this.optionF = selectedConfiguration.optionF
        this.useArrayPolymorphism = selectedConfiguration.useArrayPolymorphism
        this.classDiscriminator = selectedConfiguration.classDiscriminator
        this.classDiscriminatorMode = selectedConfiguration.classDiscriminatorMode
        this.optionG = selectedConfiguration.optionG
        this.optionH = selectedConfiguration.optionH
        this.optionI = selectedConfiguration.optionI
        this.optionJ = selectedConfiguration.optionJ
        serializersModule = from.serializersModule
    }
    // The lambda runs only after the defaults are copied, so any setting it leaves alone keeps
    // DefaultJson's value.
    builder.builderAction()
    // Array polymorphism needs the discriminator to equal the literal "type" and the mode to be
    // POLYMORPHIC. For example, useArrayPolymorphism = true with classDiscriminator = "kind"
    // throws.
    if (builder.useArrayPolymorphism) {
        require(builder.classDiscriminator == "type") {
            "Class discriminator should not be specified when array polymorphism is specified"
        }
        require(builder.classDiscriminatorMode == ClassDiscriminatorMode.POLYMORPHIC) {
            "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
        }
    }
    // With pretty printing on, every indent character must be a space, tab, CR or LF. An empty
    // indent passes because all is true on an empty string. With it off, the indent must be
    // exactly four spaces.
    if (builder.prettyPrint) {
        val prettyPrintIndent = builder.prettyPrintIndent
        require(
            prettyPrintIndent.all {
                it == ' ' || it == '\t' || it == '\r' || it == '\n'
            }
        ) {
            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $prettyPrintIndent"
        }
    } else require(builder.prettyPrintIndent == "    ") {
        "Indent should not be specified when default printing mode is used"
    }
    // The builder's serializersModule becomes the module of the new JsonImpl.
    return JsonImpl(
        configuration = JsonConfiguration(
            optionA = builder.optionA,
            optionB = builder.optionB,
            optionD = builder.optionD,
            optionE = builder.optionE,
            prettyPrint = builder.prettyPrint,
            optionC = builder.optionC,
            prettyPrintIndent = builder.prettyPrintIndent,
            optionF = builder.optionF,
            useArrayPolymorphism = builder.useArrayPolymorphism,
            classDiscriminator = builder.classDiscriminator,
            optionG = builder.optionG,
            optionH = builder.optionH,
            optionI = builder.optionI,
            optionJ = builder.optionJ,
            classDiscriminatorMode = builder.classDiscriminatorMode
        ),
        module = builder.serializersModule
    ).also {
        // If a non-empty module was set, encodeValue receives the discriminator and array flag;
        // also still returns the JsonImpl unchanged.
        if (builder.serializersModule != EmptyModule) {
            builder.serializersModule.encodeValue(DiscriminatorModule(builder.classDiscriminator, builder.useArrayPolymorphism))
        }
    }
}
