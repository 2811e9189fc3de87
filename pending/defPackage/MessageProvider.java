package defPackage;

import android.content.Context;

import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u937u93eu92eu94du947u936u924u930.u935u937u94du936u93fu92eu924u94d_2;
import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u924u936u941u94du92eu937u924u941u941_2;

import app.module.feature.ui.R;
import app.crash.util.StringDecoder;

public final class MessageProvider extends u924u936u941u94du92eu937u924u941u941_2<String> implements u935u937u94du936u93fu92eu924u94d_2<Context, String> {
    public static final MessageProvider INSTANCE = new MessageProvider();

    public MessageProvider() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u935u937u94du936u93fu92eu924u94d_2.शरत(context, StringDecoder.decode("CxU="));
        String string = context.getString(R.stringMessage);
        u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u935u937u94du936u93fu92eu924u94d_2.मतव्रम्श(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSLRsGFgYOFSsEFx0NOg4VHR0HPBEaFg0RXQ=="));
        return string;
    }
}
