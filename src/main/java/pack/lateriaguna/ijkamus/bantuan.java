/*
 * Fills a help screen with a fixed text describing the main menu and each of its seven entries,
 * from word and sentence lookup to exit.
 */
package pack.lateriaguna.ijkamus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class bantuan extends Activity {
	public TextView bantuan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bantuan);
		bantuan = findViewById(R.id.bantuan);
		// The text is built once in onCreate. Tabs and blank lines give each menu name its own
		// heading, with an indented description under it, so changing the menu means editing this
		// string.
		bantuan.setText("=>\tMenu Utama"
				+ "\n\t\t"
				+ " Terdapat 7 pilihan menu yang dapat dipilih"
				+ "\n\n=>\tKamus Kata"
				+ "\n\t\t"
				+ "Masukkan kata yang ingin diterjemahkan baik bahasa ke Jepang maupun sebaliknya."
				+ "\n\n=>\tKamus Kalimat"
				+ "\n\t\t"
				+ "Masukkan kalimat yang ingin diterjemahkan baik bahasa ke Jepang maupun sebaliknya dilengkapi suara."
				+ "\n\n=>\tHuruf"
				+ "\n\t\t"
				+ "Berisi Aksara yang biasa digunakan dalam penulisan bahasa Jepang. pilih salah satu huruf maka akan masuk ke belajar menulis, dan coba tulis huruf tersebut."
				+ "\n\n=>\tTentang Aplikasi"
				+ "\n\t\t"
				+ "Info pembuat aplikasi"
				+ "\n\n=>\tPercakapan"
				+ "\n\t\t"
				+ "Contoh percakapan sehari-hari dilengkapi suara. Pilih tema dan topik percakapan terlebih dahulu."
				+ "\n\n=>\tBantuan"
				+ "\n\t\t"
				+ "Pertolongan pertama lebih mengenal cara penggunaan aplikasi"
				+ "\n\n=>\tKeluar"
				+ "\n\t\t"
				+ "Keluar dari aplikasi? Pilih menu ini");

	}
}
