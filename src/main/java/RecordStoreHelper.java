/*
 * Stores a byte payload in a named record store and reads it back, and also loads images.
 * writeRecord keeps a one-byte marker in record 1 and the payload in record 2, and readRecord
 * returns record 2 as a stream. Both methods use the static store field and close and null it in
 * finally.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreHelper extends GameUtil {
    public static RecordStore store = null; //记录数据管理类
    public static void writeRecord(ByteArrayOutputStream output,String recordName){
        try{
            store = RecordStore.openRecordStore(recordName,false);
        byte data[] = output.toByteArray();

        // These overwrite records 1 and 2, which must already exist; a missing store or record
        // raises a RecordStoreException, and the catch adds the two records instead.
        store.setRecord(1, new byte[] {1}, 0, 1);
        store.setRecord(2, data, 0, data.length);
        }catch (RecordStoreException ex){
 try{//未创建立即添加记录
// store is still null only if opening failed, so a store that opened is reused and gets the
// records appended.
if (store == null) store = RecordStore.openRecordStore(recordName,true);
   byte data[] = output.toByteArray();

   store.addRecord(new byte[] {1},0,1);
   store.addRecord(data,0,data.length);
               }catch (RecordStoreException ex1) {
ex1.printStackTrace();
        }
        }finally{
	try {
                              System.out.println("close record "+recordName);
		if (store != null) store.closeRecordStore();//关闭记录管理
	    store = null;
	}catch(RecordStoreException e){
	    e.printStackTrace();
	}
        }
    }

    public static DataInputStream readRecord(String name){
        DataInputStream dataInput = null;
        try{
            store = RecordStore.openRecordStore(name,true);
            // The store is created if absent, but getRecord(2) then throws and the method returns
            // null.
            byte buf[] = store.getRecord(2);
            dataInput = new DataInputStream(new ByteArrayInputStream(buf));
        }catch (RecordStoreException ex){
            ex.printStackTrace();
        }finally{
	try {
	    if (store != null) store.closeRecordStore();
	    store = null;
	}catch(RecordStoreException e){
	    e.printStackTrace();
	}
        }
        return dataInput;
    }
/**
 * Returns null when the image cannot be read, and logs the result either way.
 */
public static final Image loadImage(String path){
    Image image = null;
    try{
      image = Image.createImage(path);
    }catch(IOException ee){}
    log((image==null?("Can not Load Image : "+path+" -_-!"):("Load Image '"+path+"' ^_^!")));
    return image;
    
  }



}
