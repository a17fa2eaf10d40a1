/*
 * Holds two JavaScript snippets that each read one attribute from a web page: the href of the
 * first link inside a list item containing BankID, and the onClick text of the button inside the
 * manualstart element.
 */
package unnamed;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class BankIdScripts {

    @NotNull
    public static final String BANKID_LINK_SCRIPT = StringsKt.trimIndent("\n        document.evaluate(\n          \"//li[contains(., 'BankID')]/a\",\n          document,\n          null,\n          XPathResult.FIRST_ORDERED_NODE_TYPE,\n          null\n        ).singleNodeValue.getAttribute('href')\n        ").toString();
    @NotNull
    public static final String MANUAL_START_SCRIPT = StringsKt.trimIndent("\n        document.getElementById('manualstart').querySelector('button').getAttribute('onClick')\n        ").toString();
}
