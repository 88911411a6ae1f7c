/*
 * Wraps Cmifare with an open/close lifecycle: open creates the native binding and sets the use
 * flag, and seek, verify, read and write return -1 until it succeeds. Close clears the flag and
 * drops the binding.
 */
package android.pt.mifare;

import android.pt.Cmifare;

public class Mifare {
	Cmifare cmifare = null;
	boolean use = false;
		
     public static String getVersion(){
    	 return "V1.0";
     }
     public int open()
     {
    	 cmifare = new Cmifare();
    	 int ret = cmifare.open();
    	 // A negative native result leaves use false, so later calls keep returning -1.
    	 if(ret<0)
    	 {
    		 return -1;
    	 }
    	 use = true;
    	 return ret;
     }
     public int close()
     {
    	 // Closing when not open does nothing and still reports success.
    	 if(!use)
    	 {
    		 return 0;
    	 }
    	 cmifare.close();
    	  use = false;
    	  cmifare = null;
    	  return 0;
     }
     public int seek(byte[] out_dat)
     {
    	 if(!use)
    	 {
    		 return -1;
    	 }
    	 int card_type = cmifare.seek(out_dat);    	 
    	 // only card type 3 counts as a found card
    	 if(card_type == 3)
    	 {
    		 return 0;
    	 }
    	 // Any other native result, errors included, becomes -1.
    	 return -1;
    	 
     }
     public int verifyMifareCard(int verify_type,int block_index,byte[] in_dat, int len)
     {
    	 boolean ret = false;
    	 if(!use)
    	 {
    		 return -1;
    	 }
    	 // only verify types 96 and 97 are accepted
    	 if(verify_type <96 || verify_type >97)
    	 {
    		 return -2;
    	 }
    	 
    	 int ret1 = cmifare.verifyMifareCard(verify_type, block_index, in_dat, len);
    	 
    	 if(ret1>0)
    	 {
    		 ret = true;
    	 }
    	 // Returns the native status unchanged, so callers see its codes alongside the wrapper's
    	 // own -1 and -2.
    	 return ret1;
     }
     public int readMifareCard(int index,byte[] out_data)
     {
        if(!use)
   	 {
   		 return -1;
   	 }
        return cmifare.readMifareCard(index, out_data);
     }
     public int writeMifareCard(int index,byte[] in_dat, int in_dat_len)
     {
    	 boolean ret = false;
    	 if(!use)
    	 {
    		 return -1;
    	 }
    	 int ret1 = cmifare.writeMifareCard(index, in_dat, in_dat_len);
    	 if(ret1 == 0)
    	 {
    		 ret =true;
    	 }
    	 return ret1;
     }
}
