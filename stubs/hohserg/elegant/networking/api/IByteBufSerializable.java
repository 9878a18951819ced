// Stand-in for elegant networking's packet base type: a marker for classes sent as bytes.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
