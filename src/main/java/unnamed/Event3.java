/*
 * Immutable event value carrying a required payload, a priority and optional product data, all
 * exposed through the BaseEvent getters. Its code is always null. Equality and hashing follow
 * those four getter values, so an Event3 can equal any BaseEvent with matching values.
 */
package unnamed;

public final class Event3<T> extends BaseEvent<T>
{
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    public Event3(Object obj, Priority priority, ProductDataValue productDataValue) {
        if (obj == null) {
            // A null payload is rejected here, which lets equals and hashCode call payload methods
            // without null checks.
            throw new NullPointerException("Null payload");
        }
        this.payload = (T) obj;
        this.priority = priority;
        this.productData = productDataValue;
    }

    @Override // unnamed.BaseEvent
    public final Integer getCode() {
        return this.code;
    }

    @Override // unnamed.BaseEvent
    public final Priority getPriority() {
        return this.priority;
    }

    @Override // unnamed.BaseEvent
    public final T getPayload() {
        return this.payload;
    }

    @Override // unnamed.BaseEvent
    public final ProductData getProductData() {
        return this.productData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseEvent)) {
            return false;
        }
        BaseEvent other = (BaseEvent) obj;
        Integer num = this.code;
        // Compares through the other object's getters. Because code is null here, the other event
        // must also report a null code.
        if (num != null ? num.equals(other.getCode()) : other.getCode() == null) {
            if (this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority())) {
                ProductData ownProductData = this.productData;
                if (ownProductData == null) {
                    if (other.getProductData() == null) {
                        return true;
                    }
                } else if (ownProductData.equals(other.getProductData())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.code;
        int iHashCode = num == null ? 0 : num.hashCode();
        ProductData ownProductData = this.productData;
        // Mixes values with 1000003 using wrapping int arithmetic. The null code contributes 0, so
        // the first term is 1000003 * 1000003. The payload, priority and product data hashes are
        // then XORed in turn, and product data contributes 0 when it is null.
        return (ownProductData != null ? ownProductData.hashCode() : 0) ^ ((((((iHashCode ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003);
    }

    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
