/*
 * Rebuilds one of thirty Parcelable classes from a Parcel, choosing the class by the byte fixed at
 * construction, and makes arrays of that same class. Bytes 0 to 9 and 11 to 13 read plain values
 * in sequence or hand the parcel to the target class. Byte 10, bytes 14 to 28 and any other value
 * read a field-tagged layout through ParcelReader. In that layout the object header yields an end
 * offset, and each field starts with an int header whose low 16 bits give the field id. Unknown
 * ids are skipped, and ensureAtEnd runs once the loop stops. createFromParcel and newArray must
 * map each byte to the same class.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache$Key;

import com.facebook.Profile;
import com.facebook.login.WebViewLoginMethodHandler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;
import com.rentavo.presentation.parcelable.AudioBase64Ui;
import com.rentavo.presentation.parcelable.MessageRefUi;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Shared creator; the type byte selects which Parcelable is built.
public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Kind selector shared by both methods; it is final, so one instance always builds the same
    * class.
    */
   public final byte type;

   public ParcelCreator(byte type) {
      this.type = type;
   }

   /**
    * Reads from the parcel's current position, so each case must consume exactly its object's
    * data, or whatever is read next starts at the wrong place.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      byte type = this.type;

      // Any value not listed, negative bytes included, falls to the default branch and builds a
      // zal.
      switch(type) {
         case 0: {
            // The wrapper starts empty and gets its field from the framework ResultReceiver
            // creator, which consumes the receiver's data.
            MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
            wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
            return wrapper;
         }
         case 1: {
            // A null class loader makes Parcel use its default loader for the nested object.
            Parcelable token = parcel.readParcelable((ClassLoader) null);
            return new MediaSessionCompat$Token(token);
         }
         case 2: {
            // getClass() on each string works as a null check: a null read throws
            // NullPointerException before the key is built.
            String key = parcel.readString();
            key.getClass();
            int size = parcel.readInt();
            // Layout is key, entry count, then count key/value pairs; a count of 2 reads the key,
            // the int 2, then four strings as two pairs. LinkedHashMap keeps parcel order, a
            // repeated key keeps its last value, and a negative count makes the constructor throw
            // IllegalArgumentException.
            Map entries = new LinkedHashMap(size);
            int index = 0;

            while(index < size) {
               String key2 = parcel.readString();
               key2.getClass();
               String value = parcel.readString();
               value.getClass();
               entries.put(key2, value);
               ++index;
            }
            return new MemoryCache$Key(key, entries);
         }
         case 3:
            // Fails fast on a null parcel; cases 4, 8, 12 and 13 do the same before reading.
            parcel.getClass();
            // Java evaluates arguments left to right, so the string is read before the int;
            // reordering the arguments would change the layout this expects.
            return new MessageRefUi(parcel.readString(), parcel.readInt());
         case 4:
            parcel.getClass();
            return new OwnedWordUI(parcel.readString(), parcel.readString(), parcel.readString());
         case 5:
            return new ParcelImpl(parcel);
         case 6: {
            ParcelableVolumeInfo info = new ParcelableVolumeInfo();
            // Values are read in the order a, c, d, e, b; this sequence is the parcel layout and
            // must match the order the values were written in.
            info.a = parcel.readInt();
            info.c = parcel.readInt();
            info.d = parcel.readInt();
            info.e = parcel.readInt();
            info.b = parcel.readInt();
            return info;
         }
         case 7:
            return new PlaybackStateCompat(parcel);
         case 8:
            parcel.getClass();
            return new Profile(parcel);
         case 9:
            // The int is read before the float because arguments are evaluated left to right.
            return new RatingCompat(parcel.readInt(), parcel.readFloat());
         case 10: {
            // The returned value is the offset where this object's fields end; the loop reads
            // field headers until the position reaches it.
            int end = ParcelReader.readObjectHeader(parcel);
            Bundle data = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // The char cast keeps the low 16 bits of the header as the field id; only id 2 is
               // read, so data stays null when that field is absent.
               switch((char)header) {
                  case 2:
                     data = ParcelReader.readBundle(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new RemoteMessage(data);
         }
         case 11: {
            android.support.v4.os.ResultReceiver receiver = new android.support.v4.os.ResultReceiver();
            // A null binder leaves the receiver's callback field null.
            IBinder callback = parcel.readStrongBinder();
            int transactionCode = ResultReceiverBinder.TRANSACTION_CODE;
            AidlInterface callbackInterface = null;
            if (callback != null) {
               // Use the local interface when available, otherwise wrap the remote binder in a proxy.
               IInterface iInterface = callback.queryLocalInterface(AidlInterface.DESCRIPTOR);
               if (iInterface != null && iInterface instanceof AidlInterface) {
                  callbackInterface = (AidlInterface) iInterface;
               } else {
                  // The proxy keeps the raw binder, so calls go across the binder rather than to a
                  // local object.
                  ResultCallbackProxy proxy = new ResultCallbackProxy();
                  proxy.binder = callback;
                  callbackInterface = proxy;
               }
            }

            receiver.a = callbackInterface;
            return receiver;
         }
         case 12:
            parcel.getClass();
            return new WebViewLoginMethodHandler(parcel);
         case 13:
            parcel.getClass();
            // Reads four strings, then an embedded audio object through its own creator, of which
            // only audioBase64 is kept, then an int where any nonzero value means true; the last
            // argument is always null.
            return new WordUiState(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), AudioBase64Ui.CREATOR.createFromParcel(parcel).audioBase64, parcel.readInt() == 0 ? false : true, null);
         case 14: {
            int end = ParcelReader.readObjectHeader(parcel);
            // Fields missing from the parcel keep these defaults: 0 for the ints and null for the
            // bundle.
            int first = 0;
            int second = 0;
            Bundle extras = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Id 1 fills the first constructor argument and id 2 the second.
                     first = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     second = ParcelReader.readInt(header, parcel);
                     break;
                  case 3:
                     extras = ParcelReader.readBundle(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new GoogleSignInOptionsExtensionParcelable(first, second, extras);
         }
         case 15: {
            int end = ParcelReader.readObjectHeader(parcel);
            // Id 1 is the number and id 2 the text; either may be absent and stay 0 or null.
            int number = 0;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new ClientIdentity(number, text);
         }
         case 16: {
            int end = ParcelReader.readObjectHeader(parcel);
            int number = 0;
            ArrayList invocations = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // Id 2 is a typed list built with the MethodInvocation creator; if it is
                     // absent the list stays null.
                     invocations = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new TelemetryData(number, invocations);
         }
         case 17: {
            int end = ParcelReader.readObjectHeader(parcel);
            int number = 0;
            StringToIntConverter converter = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // The nested converter is read through its own creator and cast; if id 2 is
                     // absent it stays null.
                     converter = (StringToIntConverter) ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new com.google.android.gms.common.server.converter.zaa(number, converter);
         }
         case 18: {
            int end = ParcelReader.readObjectHeader(parcel);
            int second = 0;
            int first = 0;
            Intent intent = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Ids 1 and 2 fill first and second, which go to the constructor in that
                     // order.
                     first = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     second = ParcelReader.readInt(header, parcel);
                     break;
                  case 3:
                     intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new com.google.android.gms.signin.internal.zaa(first, second, intent);
         }
         case 19: {
            int end = ParcelReader.readObjectHeader(parcel);
            android.net.Uri uri = null;
            ArrayList scopes = null;
            String text2 = null;
            String text3 = null;
            String text4 = null;
            String text5 = null;
            String text7 = null;
            String text9 = null;
            // No id 1 is read here, so an id 1 field is skipped like any unknown id; a missing id
            // 8 leaves the long at 0.
            long longValue = 0L;
            String text11 = null;
            String text12 = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 2:
                     text2 = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     text3 = ParcelReader.readString(header, parcel);
                     break;
                  case 4:
                     text4 = ParcelReader.readString(header, parcel);
                     break;
                  case 5:
                     text5 = ParcelReader.readString(header, parcel);
                     break;
                  case 6:
                     uri = (android.net.Uri) ParcelReader.readParcelable(parcel, header, android.net.Uri.CREATOR);
                     break;
                  case 7:
                     text7 = ParcelReader.readString(header, parcel);
                     break;
                  case 8:
                     longValue = ParcelReader.readLong(header, parcel);
                     break;
                  case 9:
                     text9 = ParcelReader.readString(header, parcel);
                     break;
                  case 10:
                     scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                     break;
                  case 11:
                     text11 = ParcelReader.readString(header, parcel);
                     break;
                  case 12:
                     text12 = ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // Arguments follow field ids 2 to 12 in order, with the Uri from id 6 and the scope
            // list from id 10.
            return new GoogleSignInAccount(text2, text3, text4, text5, uri, text7, longValue, text9, scopes, text11, text12);
         }
         case 20: {
            int end = ParcelReader.readObjectHeader(parcel);
            int first = 0;
            int second = 0;
            String text = null;
            long longValue = 0L;
            boolean flag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Ids map as 1 first, 2 text, 3 long, 4 second, 5 flag, but the constructor
                     // takes first, second, long, text, flag, so id order and argument order
                     // differ.
                     first = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     longValue = ParcelReader.readLong(header, parcel);
                     break;
                  case 4:
                     second = ParcelReader.readInt(header, parcel);
                     break;
                  case 5:
                     flag = ParcelReader.readBoolean(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zab(first, second, longValue, text, flag);
         }
         case 21: {
            int end = ParcelReader.readObjectHeader(parcel);
            int number = 0;
            ArrayList entries = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // Entries use the zac creator, the class that type 23 builds.
                     entries = ParcelReader.readTypedList(parcel, header, zac.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new StringToIntConverter(number, entries);
         }
         case 22: {
            int end = ParcelReader.readObjectHeader(parcel);
            int number = 0;
            ArrayList scopes = null;
            Account account = null;
            ArrayList extensions = null;
            String text7 = null;
            String text8 = null;
            String text10 = null;
            // All three flags default to false when ids 4 to 6 are missing.
            boolean flag4 = false;
            boolean flag5 = false;
            boolean flag6 = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                     break;
                  case 3:
                     account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                     break;
                  case 4:
                     flag4 = ParcelReader.readBoolean(header, parcel);
                     break;
                  case 5:
                     flag5 = ParcelReader.readBoolean(header, parcel);
                     break;
                  case 6:
                     flag6 = ParcelReader.readBoolean(header, parcel);
                     break;
                  case 7:
                     text7 = ParcelReader.readString(header, parcel);
                     break;
                  case 8:
                     text8 = ParcelReader.readString(header, parcel);
                     break;
                  case 9:
                     // Extensions are typed with the creator of the class that type 14 builds.
                     extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                     break;
                  case 10:
                     text10 = ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The extension list passes through GoogleSignInOptions.l before construction; the
            // other values go in as read.
            return new GoogleSignInOptions(number, scopes, account, flag4, flag5, flag6, text7, text8, GoogleSignInOptions.l(extensions), text10);
         }
         case 23: {
            int end = ParcelReader.readObjectHeader(parcel);
            int third = 0;
            String text = null;
            int first = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Ids 1, 2 and 3 become the constructor's first, second and third arguments.
                     first = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     third = ParcelReader.readInt(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zac(first, text, third);
         }
         case 24: {
            int end = ParcelReader.readObjectHeader(parcel);
            String text = null;
            ArrayList strings = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     // Id 1 is a string list and id 2 a single string; the constructor takes the
                     // single string first.
                     strings = ParcelReader.readStringList(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zag(text, strings);
         }
         case 25: {
            int end = ParcelReader.readObjectHeader(parcel);
            zaw request = null;
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // Id 2 is a nested zaw read through its own creator.
                     request = (zaw) ParcelReader.readParcelable(parcel, header, zaw.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zai(number, request);
         }
         case 26: {
            int end = ParcelReader.readObjectHeader(parcel);
            FastJsonResponse$Field field = null;
            String text = null;
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     field = (FastJsonResponse$Field) ParcelReader.readParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The id 3 field goes first: zam takes the field, then the text, then the number.
            return new zam(field, text, number);
         }
         case 27: {
            int end = ParcelReader.readObjectHeader(parcel);
            zay response = null;
            ConnectionResult result = null;
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // Id 2 is a ConnectionResult and id 3 a zay; either may be absent and stay
                     // null.
                     result = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                     break;
                  case 3:
                     response = (zay) ParcelReader.readParcelable(parcel, header, zay.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zak(number, result, response);
         }
         case 28: {
            int end = ParcelReader.readObjectHeader(parcel);
            ArrayList entries = null;
            String text = null;
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     // Entries use the zal creator, while the default branch builds zal objects
                     // whose lists use zam, the class type 26 builds.
                     entries = ParcelReader.readTypedList(parcel, header, zal.CREATOR);
                     break;
                  case 3:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zan(number, text, entries);
         }
         default: {
            // This branch also takes every unlisted byte, so a wrong byte reads this layout
            // instead of failing at the switch.
            int end = ParcelReader.readObjectHeader(parcel);
            ArrayList fields = null;
            String text = null;
            int number = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
                  case 1:
                     number = ParcelReader.readInt(header, parcel);
                     break;
                  case 2:
                     text = ParcelReader.readString(header, parcel);
                     break;
                  case 3:
                     fields = ParcelReader.readTypedList(parcel, header, zam.CREATOR);
                     break;
                  default:
                     ParcelReader.skipField(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new zal(number, text, fields);
         }
      }
   }

   /**
    * Must name the same class for each byte as createFromParcel, default included; the array holds
    * size null slots, and a negative size throws NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (type) {
         case 0:
            return new MediaSessionCompat$ResultReceiverWrapper[size];
         case 1:
            return new MediaSessionCompat$Token[size];
         case 2:
            return new MemoryCache$Key[size];
         case 3:
            return new MessageRefUi[size];
         case 4:
            return new OwnedWordUI[size];
         case 5:
            return new ParcelImpl[size];
         case 6:
            return new ParcelableVolumeInfo[size];
         case 7:
            return new PlaybackStateCompat[size];
         case 8:
            return new Profile[size];
         case 9:
            return new RatingCompat[size];
         case 10:
            return new RemoteMessage[size];
         case 11:
            return new android.support.v4.os.ResultReceiver[size];
         case 12:
            return new WebViewLoginMethodHandler[size];
         case 13:
            return new WordUiState[size];
         case 14:
            return new GoogleSignInOptionsExtensionParcelable[size];
         case 15:
            return new ClientIdentity[size];
         case 16:
            return new TelemetryData[size];
         case 17:
            return new com.google.android.gms.common.server.converter.zaa[size];
         case 18:
            return new com.google.android.gms.signin.internal.zaa[size];
         case 19:
            return new GoogleSignInAccount[size];
         case 20:
            return new zab[size];
         case 21:
            return new StringToIntConverter[size];
         case 22:
            return new GoogleSignInOptions[size];
         case 23:
            return new zac[size];
         case 24:
            return new zag[size];
         case 25:
            return new zai[size];
         case 26:
            return new zam[size];
         case 27:
            return new zak[size];
         case 28:
            return new zan[size];
         default:
            return new zal[size];
      }
   }
}
