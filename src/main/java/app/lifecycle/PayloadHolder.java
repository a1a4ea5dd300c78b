/*
 * Wraps one value in a final field; the constructor accepts null.
 */
package app.lifecycle;

public class PayloadHolder<T> {
    public final T payload;

    public PayloadHolder(T payload){
        this.payload = payload;
    }

    public final T getPayload(){
        return payload;
    }
}
