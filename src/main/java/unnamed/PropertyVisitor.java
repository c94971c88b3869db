/*
 * Callback that takes an encoded payload together with an error callback.
 */
package unnamed;

interface PropertyVisitor {
    void visit(EncodedPayload encodedPayload, ErrorCallback2 errorCallback2);
}
