/*
 * Binds a list of string maps to list_row views, one map per row, reading the keys zitat, rate,
 * info and favor. getView fills every row view on each call: the quote, five star images with a
 * count label decoded from the rate string, the favourite icon and the info text, which is hidden
 * when empty. StrInt turns text that is not a number into -1, and the rating code relies on that
 * value.
 */
package quabero.moviequotes_ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Shared by all adapters; each constructor overwrites it with the inflater of its own
     * activity.
     */
    private static LayoutInflater inflater=null;
  

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position, not the row's map; the quote text comes through getZitat.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public String getZitat(int position) {
        return data.get(position).get("zitat");
    }
    
    
    public View getView(int position, View convertView, ViewGroup parent) {

    	View vi = convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row, null);
        
        TextView 	zitat 		= vi.findViewById(R.id.zitat);        	// Zitat
        TextView 	rate_anz  	= vi.findViewById(R.id.rate_anz);         // Anzahl der Bewertungen Rate_Rate,Rate_Anz
        TextView 	info 		= vi.findViewById(R.id.info);         	// info
		
        ImageView[] rate = {vi.findViewById(R.id.rate0),vi.findViewById(R.id.rate1),
        		vi.findViewById(R.id.rate2),vi.findViewById(R.id.rate3),
        		vi.findViewById(R.id.rate4)};										// Bild Rate_Rate,Anz

        
        // Setting zitat,rate,info
        zitat.setText(data.get(position).get("zitat"));
        
        // RATE
  		if (data.get(position).get("rate").length()>0) { 
  			// The first character is the rating in half-star steps; a non-digit makes StrInt
  			// return -1, which takes the zero-star branch.
  			int r = StrInt(data.get(position).get("rate").substring(0,1));
  			if (r>=0) {
  				// Get the numbers of Rating
  				int c = 0;
  				// With no ';' (index -1) or ';' at index 1 the whole rest is parsed: "74" gives 4,
  				// while "7" or "7;x" fail and give -1.
  				if (data.get(position).get("rate").indexOf(";")<2)  c=StrInt(data.get(position).get("rate").substring(1));
  				else c = StrInt(data.get(position).get("rate").substring(1,data.get(position).get("rate").indexOf(";")));
  				// Count code picks a label bucket, e.g. "73;x" gives 3 and "11-99"; 0, 1 or -1
  				// give "<5".
  				switch (c) {
  				  case 2:  rate_anz.setText("5-10"); break;
  				  case 3:  rate_anz.setText("11-99"); break;
  				  case 4:  rate_anz.setText(">99"); break;
  				  default: rate_anz.setText("<5");
  				}
  				// Each full star uses up 2: r=7 draws stars at 7, 5, 3 and 1, leaving -1 for a
  				// half star, so 4.5 stars; r=0 gives one star, r=8 or 9 fill all five.
  				for (int i=0;i<5;i++) {
  					if (r>=0) {
  						rate[i].setImageResource(R.drawable.star); r=r-2;
  					}
  					else if (r==-1) {
  						rate[i].setImageResource(R.drawable.half_star); r--;
  					}
  					else rate[i].setImageResource(R.drawable.no_star);				  
  				}
  			}
  			else { 
  				rate_anz.setText("0");
  				for (int i=0;i<5;i++) rate[i].setImageResource(R.drawable.no_star); 
  			}
  		}
  		else {
  			// No rating: stars and label as the layout has them, also on a reused view.
  			rate_anz.setText("");
  			for (int i=0;i<5;i++) rate[i].setImageDrawable(null);
  		}
        
        
        // INFO
        // Favorite Image
  		if (data.get(position).get("favor").equals("1")) { 
			ImageView  favor = vi.findViewById(R.id.favor);
			favor.setImageResource(R.drawable.favorite);
  		}
  		else ((ImageView)vi.findViewById(R.id.favor)).setImageDrawable(null);
  		
        // Info
  		if (data.get(position).get("info").length()==0) info.setVisibility(View.GONE);
        else { info.setVisibility(View.VISIBLE); info.setText(data.get(position).get("info")); }
        
        return vi;
    }
    
    
	//|==STRING TO INT
	private int StrInt(String _str) { 
		int i = -1;
		try {
			i = Integer.parseInt(_str);
		}catch(NumberFormatException nfe) {
			Log.e("LA_StringToInt","error>"+_str+"<");
		}
	return i;
	}
 
}
