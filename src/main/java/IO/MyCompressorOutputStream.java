/*
 * Compresses a byte array with LZW and writes the resulting codes to the wrapped stream as one
 * serialized int array, while single bytes written through write(int) pass through unchanged. The
 * dictionary starts with the 256 single-byte values and is rebuilt on every write(byte[]) call.
 * Each call therefore produces a self-contained array that MyDecompressorInputStream can expand on
 * its own.
 */
package IO;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Compressor for output stream.
 * Compresses a byte array with the LZW algorithm and writes the resulting codes
 * to the wrapped stream as a serialized int array.
 */

public class MyCompressorOutputStream extends OutputStream{

    private OutputStream out;
    /**
     * Bounds of the initial dictionary; codes follow byte order, so -128 gets code 0, 0 gets 128
     * and 127 gets 255.
     */
    static final byte minValueByte = -128;
    static final byte maxValueByte = 127;
    public MyCompressorOutputStream(OutputStream outputStream) {
        out=outputStream;
    }

    /**
     * Writes a single byte unchanged to the wrapped stream.
     */
    @Override
    public void write(int b) throws IOException {
        try {
            out.write(b);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Closes the wrapped stream.
     */
    @Override
    public void close() throws IOException {
        out.close();
    }

    /**
     * Write in output stream compressLZW by LZW algorithm.
     */
    @Override
    public void write(byte[] b) throws IOException {
        int counter=0;
        ArrayList<Integer> ans = new ArrayList<>();
        ObjectOutputStream outputStream = null;

        try {
            outputStream=new ObjectOutputStream(out);
        } catch (Exception e) {
            e.getCause();
            e.printStackTrace();
            throw e;
        }
        Map<ArrayList<Byte>,Integer> dictionary = new HashMap<>();
        boolean flag=false;

        /** initiate the table with all single byte values */
        for(byte i=minValueByte; i<maxValueByte; i++){
            ArrayList<Byte> a = new ArrayList<>();
            a.add(i);
            dictionary.put(a,counter);
            counter++;
        }
        ArrayList<Byte> a = new ArrayList<>();
        a.add(maxValueByte);
        dictionary.put(a,counter);
        counter++;

        ArrayList<Byte> X = new ArrayList<>();
        ArrayList<Byte> Z = new ArrayList<>();
        int inc=0;
        /** loop that run on all the bytes from index 0*/
        try {
            // inc points at the first byte of the next phrase; after a new entry is added it is
            // left on Z's byte, which starts the following phrase. Example with {0,0,0}: [0,0] is
            // unknown, so 256 is added and 128 is emitted; next [0,0] is found, the input runs
            // out, and 256 is emitted, giving [128,256].
            while(inc<b.length){
                X=new ArrayList<>();
                X.add(b[inc]);
                // For the last byte Z stays empty, so temp equals X, a known single byte; the
                // inner loop then steps past the end and sets flag.
                if(inc==b.length-1){
                    Z=new ArrayList<>();
                }else{
                    Z=new ArrayList<>();
                    Z.add(b[++inc]);
                }
                ArrayList<Byte> temp=new ArrayList<>();
                temp.addAll(X);
                temp.addAll(Z);
                while(dictionary.containsKey(temp)){
                    X.addAll(Z);
                    inc++;
                    if(inc>=b.length){
                        flag=true;
                        break;
                    }
                    Z=new ArrayList<>();
                    Z.add(b[inc]);
                    temp=new ArrayList<>();
                    temp.addAll(X);
                    temp.addAll(Z);
                }
                // flag means the input ended inside the inner loop, so there is no following byte
                // to form a new entry and only X itself is added if absent.
                if(!flag){
                    ArrayList<Byte> temp1=new ArrayList<>();
                    temp1.addAll(X);
                    temp1.addAll(Z);
                    dictionary.put(temp1,counter);
                    counter++;
                }else{
                    if(!dictionary.containsKey(X)){
                        dictionary.put(X,counter);
                        counter++;
                    }
                }
                ans.add(dictionary.get(X));
            }
            int[] ans2=new int[ans.size()];
            for(int i=0;i<ans.size();i++){
                ans2[i]=ans.get(i);
            }
            outputStream.writeObject(ans2);
            out.flush();

        }catch(Exception e){
            e.getCause();
            throw e;
        }
    }
}
