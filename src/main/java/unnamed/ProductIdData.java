/*
 * Value holder for an optional product id that compares equal to any ProductData with the same id.
 */
package unnamed;

import com.google.android.datatransport.ProductData;

public final class ProductIdData extends ProductData {
    public final Integer productId;

    public ProductIdData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final Integer getProductId() {
        return productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ProductData) {
            ProductData o = (ProductData) other;
            Integer ownId = this.productId;
            Integer otherId = o.getProductId();
            if (ownId == null) {
                if (otherId != null) {
                    return false;
                }
            } else if (!ownId.equals(otherId)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Integer productId = this.productId;
        int ret = productId == null ? 0 : productId.hashCode();

        // A null id therefore hashes to 0 ^ 1000003 = 1000003.
        ret ^= 1000003;
        return ret;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
