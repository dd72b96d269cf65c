package cyvetix.com.kadaknath.Category;

// A category as the server sends it.
public class category {
    /**
     * Gson fills these by field name, so they must match the server's JSON keys.
     */
    String cat_id, cat_name, image_path;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getImage_path() {
        return image_path;
    }
}
