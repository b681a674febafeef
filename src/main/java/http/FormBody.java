/*
 * Form-encodes lists of already-encoded names and values into an OkHttp request body. A single
 * routine both writes the pairs to a sink and measures their length without writing.
 */
package http;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBody {
  public static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");
  
  public final List encodedNames;
  
  public final List encodedValues;
  
  public FormBody(ArrayList<String> enPairs, ArrayList<String> evPairs) {
    this.encodedNames = Util.immutableList(enPairs);
    this.encodedValues = Util.immutableList(evPairs);
  }
  
  @Override
  public final long contentLength() {
    return writeOrCountBytes(null, true);
  }

  @Override
  public final MediaType contentType() {
    return CONTENT_TYPE;
  }

  @Override
  public final void writeTo(BufferedSink sink) {
    writeOrCountBytes(sink, false);
  }

  /**
   * With byteCount true, the pairs go into a scratch Buffer whose size is returned and which is
   * then cleared; otherwise they go into the sink's buffer and 0 is returned. Byte 38 is & between
   * pairs and 61 is = within a pair, so names a, b with values 1, 2 give a=1&b=2, length 7. Each
   * value is read at its name's index, so the value list must be at least as long as the name
   * list.
   */
  public final long writeOrCountBytes(BufferedSink sink, boolean byteCount) {
      Buffer buffer;
      if(byteCount) {
          buffer = new Buffer();
      }
      else {
          buffer = sink.buffer();
      }

      int count = this.encodedNames.size();
    for(int i=0; i<count; ++i) {
        if(i > 0) {
            buffer.writeByte(38);
        }
        buffer.writeUtf8(((String)this.encodedNames.get(i)), 0, ((String)this.encodedNames.get(i)).length());
        buffer.writeByte(61);
        buffer.writeUtf8(((String)this.encodedValues.get(i)), 0, ((String)this.encodedValues.get(i)).length());
    }
      long read = 0;
      if(byteCount) {
          read = buffer.size();
          buffer.clear();
      }

      return read;
  }
}
