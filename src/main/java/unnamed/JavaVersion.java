/*
 * Reads the running Java major version once, from the java.version system property, and caches it
 * in a static field.
 */
package unnamed;

public final class JavaVersion {
   private static final int majorVersion = detectMajorVersion();

   public static int getMajorVersion() {
      return majorVersion;
   }

   public static boolean isJava9OrNewer() {
      return majorVersion >= 9;
   }

   private static int detectMajorVersion() {
      return parseMajorVersion(System.getProperty("java.version"));
   }

   // falls back to 6 when the version string can't be parsed
   static int parseMajorVersion(String version) {
      int l = parseVersionString(version);
      if(l == -1) {
         l = parseLeadingDigits(version);
      }

      return l == -1?6:l;
   }

   private static int parseVersionString(String version) {
      try {
         // "1.8.0_292" splits to 1, 8, 0, 292; the leading 1 moves to the next part and gives 8.
         // "11.0.2" gives 11. "17-ea" fails parseInt and returns -1.
         String[] p = version.split("[._]");
         int a = Integer.parseInt(p[0]);
         if(a == 1 && p.length > 1) {
            a = Integer.parseInt(p[1]);
         }

         return a;
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   /**
    * For "17-ea" the digits "17" give 17; a string starting with a non-digit leaves "", whose
    * parse fails and returns -1.
    */
   private static int parseLeadingDigits(String version) {
      try {
         StringBuilder p = new StringBuilder();

         for(int i = 0; i < version.length(); ++i) {
            char c = version.charAt(i);
            if(!Character.isDigit(c)) {
               break;
            }

            p.append(c);
         }

         return Integer.parseInt(p.toString());
      } catch (NumberFormatException e) {
         return -1;
      }
   }
}
