// Small replacement of the JSON library this code was written against.
package json;

import com.google.gson.Gson;

public class JsonMapper {
    public final Gson gson = new Gson();
}
