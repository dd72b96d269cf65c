package util;

import android.util.Patterns;

public class Validations {

    // to check User Full Name
    public  static boolean isFullName(String fullname)
    {
        int i;
        char[] ch = new char[fullname.length()];
        int countWords = 0;
        for(i = 0; i < fullname.length(); i++)
        {
            ch[i] = fullname.charAt(i);
            if( ((i>0)&&(ch[i]!= 32)&&(ch[i-1] == 32)) || ((ch[0]!= 32)&&(i==0)) )
                countWords++;
        }
        // Words are runs of non-space characters, so this is true only for exactly three
        // space-separated words. An empty string gives 0 and a null argument throws.
        return (countWords == 3);
    }

    // to validate email address
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // to valid mobile number
    public static boolean isValidMobile(String phone) {
        // Requires exactly ten characters and rejects all zeros before the pattern check, so a
        // leading "+91" or any spaces fail the length test.
        if (phone.length() != 10 || (phone.equalsIgnoreCase("0000000000")))
            return false;
        else
            return Patterns.PHONE.matcher(phone).matches();

    }

    public static boolean isValidPassword(String password) {
        // The minimum length is seven characters, because six is rejected.
        return (password != null && password.length() > 6);
    }

    public static boolean isValidCard(String cardnumber)
    {
        // Only the length is checked, so sixteen letters pass as well.
        return (cardnumber != null && cardnumber.length() == 16);
    }

    public static boolean isValidConfirmPassword(String editPassword, String editConfirmPassword) {
        // Throws if editPassword is null, and a null confirmation gives false.
        if(editPassword.equals(editConfirmPassword))
        {
            return true;
        }else
        {
            return false;
        }

    }


}
