package pack.lateriaguna.ijkamus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//untuk menyalin database yang sudah jadi dari assets
public class mySqlHelper extends SQLiteOpenHelper {
	private static String DB_NAME="ijkamus";
	private Context myContex;
	/**
	 * The folder where SQLiteOpenHelper keeps the database file that gets overwritten; the
	 * constructor takes it from the context.
	 */
	private String DB_PATH;
	private static int DB_VERSION=1;
	 public mySqlHelper(Context context) {
         super(context,DB_NAME, null,DB_VERSION);
         myContex=context;
         DB_PATH=context.getDatabasePath(DB_NAME).getParent()+"/";
 }
	 /**
	  * Copies the prebuilt database from assets only if no readable database exists yet; once
	  * copied, it is never refreshed.
	  */
	 public void createDB()throws IOException {
         boolean check= DbisExist();
         if(!check){
                 // Opening the database first creates the databases folder, so the
                 // FileOutputStream that follows can create the file. It is closed again
                 // before the copy, so the next open reads the copied file.
                 this.getReadableDatabase();
                 this.close();
                 try{
                         copyDb();
                 }
                 catch(Exception e){
                         // Any copy failure is rethrown as an Error; callers that catch Exception
                         // will not catch it.
                         throw new Error("Error copy database");
                 }
         }
 }
	 private void copyDb() throws IOException{
         InputStream input=myContex.getAssets().open(DB_NAME);
         String outputfile=DB_PATH+DB_NAME;
         OutputStream outputDb=new FileOutputStream(outputfile);
         byte[]buffer=new byte[1024];

         int lenght;
         // The loop writes up to 1024 bytes per pass and stops when read returns -1 at end of
         // stream.
         try{
         while((lenght=input.read(buffer))>0){
                 outputDb.write(buffer,0,lenght);
         }
         outputDb.flush();
         }finally{
     outputDb.close();
         input.close();
         }

 }
	 private boolean DbisExist(){
         SQLiteDatabase checkdb=null;
         try{
                 String namafile=DB_PATH+DB_NAME;
                 checkdb = SQLiteDatabase.openDatabase(namafile, null, SQLiteDatabase.OPEN_READONLY);
         }catch(Exception e){

         }
         if(checkdb!=null){
                 checkdb.close();
         }
         // A database counts as existing only if it opened without an exception.
         return checkdb==null?false:true;
 }
  
	@Override
	    public void onCreate(SQLiteDatabase db) {
	    }
		
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    }
}
