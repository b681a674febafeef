/*
 * Value object describing one way to reach a server: the target address, the proxy used and the
 * resolved socket address, of which the constructor requires address and socket address to be
 * non-null.
 */
package http;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
  public final Proxy proxy;
  
  public final InetSocketAddress inetSocketAddress;
  
  public final Address address;
  
  public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
    if (address == null)
      throw new NullPointerException("address == null"); 
    if (inetSocketAddress == null)
      throw new NullPointerException("inetSocketAddress == null"); 
    this.address = address;
    this.proxy = proxy;
    this.inetSocketAddress = inetSocketAddress;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    return (paramObject instanceof Route && ((Route)paramObject).address.equals(this.address) && ((Route)paramObject).proxy.equals(this.proxy) && ((Route)paramObject).inetSocketAddress.equals(this.inetSocketAddress));
  }
  
  @Override
  public int hashCode() {
    // Uses the common 31-multiplier hash seeded with 17, since 527 is 17 * 31, so the result is
    // ((17*31 + h(address))*31 + h(proxy))*31 + h(socket address), covering the same three fields
    // equals compares.
    return ((this.address.hashCode() + 527) * 31 + this.proxy.hashCode()) * 31 + this.inetSocketAddress.hashCode();
  }
  
  @Override
  public String toString() {
    // Only the socket address appears in the text.
    return "Route{" + this.inetSocketAddress + "}";
  }
}
