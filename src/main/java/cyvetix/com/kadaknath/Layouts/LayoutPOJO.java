/*
 * Gson fills these public fields by name from each outlet object in the server's answer.
 */
package cyvetix.com.kadaknath.Layouts;

import java.util.List;

import cyvetix.com.kadaknath.Category.category;

// An outlet as the server sends it.
public class LayoutPOJO {
    public String outlet_name, address, mobile_no_1, mobile_no_2, landline, website, from_time, to_time,
            Weekly_off, speciality, otherinfo, contact_person, image_path;
    public List<String> o_images;
    public List<category> outlet_cat;
}
