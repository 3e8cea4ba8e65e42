/*
 * Rebuilds the LZW dictionary from the int array written by MyCompressorOutputStream, expands
 * every code into decompressList on the first read(), and then returns that list one byte per
 * call. When the list is used up the state is cleared, so a later read() deserializes the next
 * array from the wrapped stream. read(byte[]) drains the whole list through read() in a single
 * call.
 */
package IO;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Decompress of input stream.
 * MyDecompressorInputStream is a stream filter for decompressing LZW data written in its compressed form
 * by MyCompressorOutputStream.
 * read() returns the decompressed data one byte at a time as an integer:
 * 1. Each call returns a single decompressed byte.
 * 2. When the compressed data end the method returns -1
 */

public class MyDecompressorInputStream extends InputStream
{
    private InputStream in;
    static final byte minValueByte = -128;
    static final byte maxValueByte = 127;
    /**
     * Decompressed content of the last array read; index is the next position to return, and
     * alreadyRead tells read() whether it must still deserialize.
     */
    private ArrayList<Byte> decompressList;
    private boolean alreadyRead;
    private int index;
    private int numOfBytesBeenRead;

    public MyDecompressorInputStream(InputStream in) {
        this.in =in;
        decompressList=new ArrayList<>();
        alreadyRead=false;
        index=0;
        numOfBytesBeenRead=0;
    }

    /**
     * Collects bytes until read() returns -1 and then copies them into b, so b must hold the whole
     * decompressed content or the copy throws ArrayIndexOutOfBoundsException; returns the byte
     * count, or 0 when nothing was read.
     */
    @Override
    public int read(byte[] b) {
        ArrayList<Byte> res=new ArrayList<>();
        int x = 0;
        int i=0;
        int numOfBytes=0;
        try {
            x=this.read();
        } catch (IOException e) {
            e.printStackTrace();
        }
        while(x!=-1){
            // Bytes come from decompressList rather than from x, because x is masked to 0..255
            // while the list holds the signed values b needs.
            res.add(decompressList.get(i));
            i++;
            numOfBytes=i;
            try {
                x=this.read();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for(int j=0;j<res.size();j++){
            b[j]=res.get(j);
        }
        return numOfBytes;
    }

    /**
     * Closes the wrapped stream.
     */
    @Override
    public void close() throws IOException {
        in.close();
    }

    @Override
    public int read() throws IOException {
        if(!alreadyRead){
            int counter=0;
            ObjectInputStream objectInputStream=null;
            try {
                objectInputStream=new ObjectInputStream(in);
            } catch (IOException e) {
                e.getCause();
            }
            Map<ArrayList<Byte>,Integer> dictionary = new HashMap<>();
            Map<Integer,ArrayList<Byte>> valuesMap = new HashMap<>();
            //initiate the table with all single byte values
            for(byte i=minValueByte;i<maxValueByte;i++){
                ArrayList<Byte> a = new ArrayList<>();
                a.add(i);
                dictionary.put(a,counter);
                valuesMap.put(counter,a);
                counter++;
            }
            ArrayList<Byte> a = new ArrayList<>();
            a.add(maxValueByte);
            dictionary.put(a,counter);
            valuesMap.put(counter,a);
            counter++;

            ArrayList<Byte> X = new ArrayList<>();
            ArrayList<Byte> Z = new ArrayList<>();
            int[] input=new int[1];
            try {
                input=(int[])objectInputStream.readObject();
                numOfBytesBeenRead=input.length*4;
            } catch (IOException e) {
                e.getCause();
            } catch (ClassNotFoundException e) {
                e.getCause();
            }
            for (int i = 0; i < input.length; i++) {
                X = valuesMap.get(input[i]);
                // A code below the table size is already in valuesMap, so the new entry is X plus
                // the first byte of that code's phrase; at the last code, X plus the previous Z is
                // added if absent and the loop ends.
                if (i + 1 < input.length && input[i + 1] < dictionary.size()) {
                    //Z is the first byte of the next entry
                    Z = valuesMap.get(input[i + 1]);
                    ArrayList<Byte> temp=new ArrayList<>();
                    temp.add(Z.get(0));
                    Z=temp;
                } else if (i + 1 >= input.length) {
                    ArrayList<Byte> temp1=new ArrayList<>();
                    temp1.addAll(X);
                    temp1.addAll(Z);
                    if(!dictionary.containsKey(temp1)){
                        dictionary.put(temp1, counter);
                        valuesMap.put(counter, temp1);
                        counter++;
                    }
                    break;
                } else {
                    // The next code is the entry being created now, which happens when a phrase
                    // repeats its own start, so its first byte equals X's. Example: [128,256]
                    // gives X=[0], Z=[0], entry 256=[0,0], and decoding yields 0,0,0.
                    ArrayList<Byte> temp=new ArrayList<>();
                    temp.add(X.get(0));
                    //the next entry is not known yet, so Z is the first byte of X
                    Z=temp;
                }
                ArrayList<Byte> temp1=new ArrayList<>();
                temp1.addAll(X);
                temp1.addAll(Z);
                dictionary.put(temp1, counter);
                valuesMap.put(counter, temp1);
                counter++;
            }
            for(int i=0;i<input.length;i++){
                decompressList.addAll(valuesMap.get(input[i]));
            }
            // An empty array returns -1 without setting alreadyRead, so the next call tries to
            // deserialize again.
            if(decompressList.size()==0){
                return -1;
            }
            alreadyRead=true;
            index++;
            // Masking with 0xFF turns the signed byte into 0..255, so no data byte can be confused
            // with the -1 end marker.
            return decompressList.get(index-1) & 0xFF;
        }
        if(index<decompressList.size()){
            int ans=decompressList.get(index) & 0xFF;
            index++;
            return ans;
        }
        //end of the arrayList
        decompressList=new ArrayList<>();
        index=0;
        alreadyRead=false;
        numOfBytesBeenRead=0;
        return -1;
    }
}
