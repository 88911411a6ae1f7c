/*
 * Binds to the native mifare7003Plus library, loaded once when the class initialises; each method
 * runs in native code, returns an int status and exchanges card data through caller byte arrays.
 */
package android.pt;

public class Cmifare {
       static {
            try {
        	System.loadLibrary("mifare7003Plus");
            } catch (Exception e) {
                e.printStackTrace();  
            }   
        }  
       
        public native int open();    
        public native int close();
        public native int seek(byte[] out_dat);
        public native int verifyMifareCard(int verify_type,int block_index,byte[] in_dat,int len);
        public native int readMifareCard(int index,byte[] out_data);
        public native int writeMifareCard(int index, byte[] in_dat,int in_dat_len);
}
