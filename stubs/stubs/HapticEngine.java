package stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN: the haptic hardware and the native part of the vendor SDKs, which can't be had here.
 * Every stand-in in stubs/ (the emulator's native library, the 3.4, 3.3 and 2.0 SDK classes) does
 * its work here.
 * <p>
 * The phone has the actuators that the system property {@value #ACTUATORS_PROPERTY} lists, e.g.
 * {@code ERM:12,LRA} (a type, and for an ERM its spin-up time, kernel parameter 14), by default
 * one ERM. Devices and effects get integer handles. An effect plays for its duration on the real
 * clock; its state is 1 playing, 2 paused, 0 not playing. IVT buffers are in a plain format of
 * this engine's own: a header (magic, bytes used, element count) then one record per element
 * (name, the element's int array, its sample bytes); each element is the effect at its position.
 * Errors are RuntimeExceptions with a VIBE_E_* message.
 */
public final class HapticEngine
{
    public static final String ACTUATORS_PROPERTY = "uhl.stub.actuators";

    public static final String INVALID_ARGUMENT = "VIBE_E_INVALID_ARGUMENT";
    public static final String INCOMPATIBLE_EFFECT_TYPE = "VIBE_E_INCOMPATIBLE_EFFECT_TYPE";
    public static final String INSUFFICIENT_BUFFER = "VIBE_E_INSUFFICIENT_BUFFER";
    public static final String FAIL = "VIBE_E_FAIL";

    /** Actuator type names by their capability value: ERM 0, BLDC 1, LRA 2, Piezo 4. */
    private static final String[] TYPE_NAMES = { "ERM", "BLDC", "LRA", null, "Piezo" };
    private static final int CAPABILITY_ACTUATOR_TYPE = 3;
    private static final int KERNEL_SPIN_UP_TIME = 14;

    private static final int TYPE_PERIODIC = 0;
    private static final int TYPE_MAGSWEEP = 1;
    private static final int TYPE_REPEAT = 2;
    private static final int TYPE_WAVEFORM = 3;
    private static final int TYPE_STREAMING = 4;

    private static final byte[] MAGIC = { 'I', 'V', 'T', 1 };
    private static final int HEADER_SIZE = 12;
    /** A repeat count of 255 repeats until stopped. */
    private static final int REPEAT_INFINITE = 255;

    private static String sSetting;
    private static int[] sTypes;
    private static Map<Long, Integer> sKernel = new HashMap<Long, Integer>();

    private static int sNextHandle = 1;
    private static Map<Integer, Dev> sDevices = new HashMap<Integer, Dev>();
    private static Map<Integer, Effect> sEffects = new HashMap<Integer, Effect>();
    private static Set<String> sSavedFiles = new HashSet<String>();

    private HapticEngine()
    {
    }

    private static class Dev
    {
        int[] actuators;
        Map<Integer, Object> properties = new HashMap<Integer, Object>();
    }

    private static class Effect
    {
        int device;
        int type;
        int[] params;
        long duration;      // ms, or -1 until stopped
        long start;         // System.nanoTime() at the last start or resume
        long played;        // ms played before the last pause
        int state = 1;
        boolean stopped;

        long elapsed()
        {
            return played + (state == 1 ? (System.nanoTime() - start) / 1000000 : 0);
        }

        int state()
        {
            if (stopped || (duration >= 0 && elapsed() >= duration))
                return 0;
            return state;
        }
    }

    static RuntimeException error(String code)
    {
        return new RuntimeException(code);
    }

    // -------------------------------------------------------------
    // The phone

    private static int[] types()
    {
        String setting = System.getProperty(ACTUATORS_PROPERTY, "ERM");
        if (!setting.equals(sSetting))
        {
            sKernel.clear();
            String[] items = setting.split(",");
            int[] types = new int[items.length];
            for (int i = 0; i < items.length; i++)
            {
                String[] parts = items[i].trim().split(":");
                types[i] = java.util.Arrays.asList(TYPE_NAMES).indexOf(parts[0]);
                if (types[i] < 0)
                    throw new IllegalArgumentException("Unknown actuator type " + parts[0]);
                if (parts.length > 1)
                    sKernel.put(key(i, KERNEL_SPIN_UP_TIME), Integer.parseInt(parts[1]));
            }
            sSetting = setting;
            sTypes = types;
        }
        return sTypes;
    }

    private static long key(int a, int b)
    {
        return ((long) a << 32) | (b & 0xFFFFFFFFL);
    }

    private static int actuatorType(int index)
    {
        int[] types = types();
        if (index < 0 || index >= types.length)
            throw error(INVALID_ARGUMENT);
        return types[index];
    }

    public static synchronized int getDeviceCount()
    {
        return types().length;
    }

    /** @return 1 (ready) for an actuator that the phone has */
    public static synchronized int getDeviceState(int index)
    {
        actuatorType(index);
        return 1;
    }

    public static synchronized boolean getDeviceCapabilityBool(int index, int capability)
    {
        actuatorType(index);
        throw error(INVALID_ARGUMENT);
    }

    public static synchronized int getDeviceCapabilityInt32(int index, int capability)
    {
        int type = actuatorType(index);
        if (capability != CAPABILITY_ACTUATOR_TYPE)
            throw error(INVALID_ARGUMENT);
        return type;
    }

    public static synchronized String getDeviceCapabilityString(int index, int capability)
    {
        int type = actuatorType(index);
        if (capability != CAPABILITY_ACTUATOR_TYPE)
            throw error(INVALID_ARGUMENT);
        return TYPE_NAMES[type];
    }

    public static synchronized int getKernelParameter(int index, int parameter)
    {
        actuatorType(index);
        Integer value = sKernel.get(key(index, parameter));
        return value == null ? 0 : value;
    }

    public static synchronized int setKernelParameter(int index, int parameter, int value)
    {
        actuatorType(index);
        sKernel.put(key(index, parameter), value);
        return 0;
    }

    // -------------------------------------------------------------
    // Devices

    public static synchronized int openDevice(int index)
    {
        actuatorType(index);
        return newDevice(new int[] { index });
    }

    /** Opens a device over the first nSlots actuators. */
    public static synchronized int openCompositeDevice(int nSlots)
    {
        if (nSlots < 1 || nSlots > types().length)
            throw error(INVALID_ARGUMENT);
        int[] actuators = new int[nSlots];
        for (int i = 0; i < nSlots; i++)
            actuators[i] = i;
        return newDevice(actuators);
    }

    private static int newDevice(int[] actuators)
    {
        Dev d = new Dev();
        d.actuators = actuators;
        sDevices.put(sNextHandle, d);
        return sNextHandle++;
    }

    private static Dev device(int hDevice)
    {
        Dev d = sDevices.get(hDevice);
        if (d == null)
            throw error(INVALID_ARGUMENT);
        return d;
    }

    public static synchronized void closeDevice(int hDevice)
    {
        device(hDevice);
        stopAllPlayingEffects(hDevice);
        sDevices.remove(hDevice);
    }

    private static Object property(int hDevice, int property, Object unset)
    {
        Object value = device(hDevice).properties.get(property);
        return value == null ? unset : value;
    }

    public static synchronized boolean getDevicePropertyBool(int hDevice, int property)
    {
        return (Boolean) property(hDevice, property, false);
    }

    public static synchronized int getDevicePropertyInt32(int hDevice, int property)
    {
        return (Integer) property(hDevice, property, 0);
    }

    public static synchronized String getDevicePropertyString(int hDevice, int property)
    {
        return (String) property(hDevice, property, "");
    }

    /** Stores a property value (Boolean, Integer or String) that the getters read back. */
    public static synchronized void setDeviceProperty(int hDevice, int property, Object value)
    {
        device(hDevice).properties.put(property, value);
    }

    // -------------------------------------------------------------
    // Effects

    private static int play(int hDevice, int type, int[] params, long duration)
    {
        device(hDevice);
        Effect e = new Effect();
        e.device = hDevice;
        e.type = type;
        e.params = params;
        e.duration = duration;
        e.start = System.nanoTime();
        sEffects.put(sNextHandle, e);
        return sNextHandle++;
    }

    private static Effect effect(int hDevice, int hEffect)
    {
        device(hDevice);
        Effect e = sEffects.get(hEffect);
        if (e == null || e.device != hDevice)
            throw error(INVALID_ARGUMENT);
        return e;
    }

    /** Plays effect nEffectIndex of an IVT buffer, repeated nRepeat more times (255: until stopped). */
    public static synchronized int playIVTEffect(int hDevice, byte[] ivt, int nEffectIndex, int nRepeat)
    {
        device(hDevice);
        int[] element = readElement(ivt, nEffectIndex);
        int repeat = nRepeat & 0xFF;
        long duration = repeat == REPEAT_INFINITE ? -1 : (long) duration(element) * (repeat + 1);
        return play(hDevice, element[0], element, duration);
    }

    /** (duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel) */
    public static synchronized int playMagSweepEffect(int hDevice, int... params)
    {
        return play(hDevice, TYPE_MAGSWEEP, params, params[0]);
    }

    /** (duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel) */
    public static synchronized int playPeriodicEffect(int hDevice, int... params)
    {
        return play(hDevice, TYPE_PERIODIC, params, params[0]);
    }

    public static synchronized int playWaveformEffect(int hDevice, byte[] data, int dataSize,
            int sampleRate, int bitDepth, int magnitude)
    {
        if (data == null || dataSize < 0 || dataSize > data.length || sampleRate <= 0)
            throw error(INVALID_ARGUMENT);
        return play(hDevice, TYPE_WAVEFORM, new int[] { dataSize, sampleRate, bitDepth, magnitude },
                (long) dataSize * 1000 / sampleRate);
    }

    private static void modify(int hDevice, int hEffect, int type, int[] params)
    {
        Effect e = effect(hDevice, hEffect);
        if (e.type != type)
            throw error(INCOMPATIBLE_EFFECT_TYPE);
        e.params = params;
        e.duration = params[0];
    }

    public static synchronized void modifyPlayingMagSweepEffect(int hDevice, int hEffect, int... params)
    {
        modify(hDevice, hEffect, TYPE_MAGSWEEP, params);
    }

    public static synchronized void modifyPlayingPeriodicEffect(int hDevice, int hEffect, int... params)
    {
        modify(hDevice, hEffect, TYPE_PERIODIC, params);
    }

    public static synchronized int getEffectState(int hDevice, int hEffect)
    {
        return effect(hDevice, hEffect).state();
    }

    public static synchronized void pausePlayingEffect(int hDevice, int hEffect)
    {
        Effect e = effect(hDevice, hEffect);
        if (e.state() == 1)
        {
            e.played = e.elapsed();
            e.state = 2;
        }
    }

    public static synchronized void resumePausedEffect(int hDevice, int hEffect)
    {
        Effect e = effect(hDevice, hEffect);
        if (e.state() == 2)
        {
            e.start = System.nanoTime();
            e.state = 1;
        }
    }

    public static synchronized void stopPlayingEffect(int hDevice, int hEffect)
    {
        effect(hDevice, hEffect).stopped = true;
    }

    public static synchronized void stopAllPlayingEffects(int hDevice)
    {
        device(hDevice);
        for (Effect e : sEffects.values())
            if (e.device == hDevice)
                e.stopped = true;
    }

    /** @return true while any effect plays: what keeps the phone's vibrator running */
    public static synchronized boolean isAnyEffectPlaying()
    {
        for (Effect e : sEffects.values())
            if (e.state() == 1)
                return true;
        return false;
    }

    // -------------------------------------------------------------
    // Streaming: one sample byte plays for one millisecond.

    public static synchronized int createStreamingEffect(int hDevice)
    {
        return play(hDevice, TYPE_STREAMING, new int[0], 0);
    }

    private static Effect streaming(int hDevice, int hEffect)
    {
        Effect e = effect(hDevice, hEffect);
        if (e.type != TYPE_STREAMING)
            throw error(INCOMPATIBLE_EFFECT_TYPE);
        return e;
    }

    /** Plays size bytes of sample from offset; they follow what is still playing. */
    public static synchronized void playStreamingSample(int hDevice, int hEffect, byte[] sample,
            int offset, int size)
    {
        Effect e = streaming(hDevice, hEffect);
        if (sample == null || size < 0 || offset < 0 || offset + size > sample.length)
            throw error(INVALID_ARGUMENT);
        if (e.state() == 0)
        {
            e.stopped = false;
            e.state = 1;
            e.played = 0;
            e.start = System.nanoTime();
            e.duration = size;
        }
        else
        {
            e.duration += size;
        }
    }

    public static synchronized void destroyStreamingEffect(int hDevice, int hEffect)
    {
        streaming(hDevice, hEffect);
        sEffects.remove(hEffect);
    }

    // -------------------------------------------------------------
    // IVT buffers

    private static class Record
    {
        String name;
        int[] element;
        byte[] data;
    }

    /** A few named placeholder effects, built as any IVT buffer is. */
    public static synchronized byte[] getBuiltInEffects()
    {
        List<Record> records = new ArrayList<Record>();
        records.add(record("Short Buzz", new int[] { TYPE_PERIODIC, 0, 100, 10000, 20, 0, 0, 0, 0, 0, 0 }, null));
        records.add(record("Long Buzz", new int[] { TYPE_PERIODIC, 0, 500, 10000, 20, 0, 0, 0, 0, 0, 0 }, null));
        records.add(record("Ramp Down", new int[] { TYPE_MAGSWEEP, 0, 300, 10000, 0, 0, 0, 300, 0, 0 }, null));
        byte[] ivt = new byte[HEADER_SIZE + 512];
        return write(ivt, records);
    }

    private static Record record(String name, int[] element, byte[] data)
    {
        Record r = new Record();
        r.name = name;
        r.element = element;
        r.data = data == null ? new byte[0] : data;
        return r;
    }

    private static List<Record> parse(byte[] ivt)
    {
        try
        {
            ByteBuffer b = ByteBuffer.wrap(ivt);
            byte[] magic = new byte[4];
            b.get(magic);
            int used = b.getInt();
            int count = b.getInt();
            if (!java.util.Arrays.equals(magic, MAGIC) || used > ivt.length || count < 0)
                throw error(INVALID_ARGUMENT);
            b.limit(used);
            List<Record> records = new ArrayList<Record>();
            for (int i = 0; i < count; i++)
            {
                byte[] name = new byte[b.getInt()];
                b.get(name);
                int[] element = new int[b.getInt()];
                for (int j = 0; j < element.length; j++)
                    element[j] = b.getInt();
                byte[] data = new byte[b.getInt()];
                b.get(data);
                records.add(record(new String(name, StandardCharsets.UTF_8), element, data));
            }
            return records;
        }
        catch (RuntimeException e)
        {
            // a null, truncated or foreign buffer
            throw error(INVALID_ARGUMENT);
        }
    }

    private static byte[] write(byte[] ivt, List<Record> records)
    {
        int used = HEADER_SIZE;
        for (Record r : records)
            used += 12 + r.name.getBytes(StandardCharsets.UTF_8).length + 4 * r.element.length + r.data.length;
        if (used > ivt.length)
            throw error(INSUFFICIENT_BUFFER);
        ByteBuffer b = ByteBuffer.wrap(new byte[ivt.length]);
        b.put(MAGIC).putInt(used).putInt(records.size());
        for (Record r : records)
        {
            byte[] name = r.name.getBytes(StandardCharsets.UTF_8);
            b.putInt(name.length).put(name).putInt(r.element.length);
            for (int v : r.element)
                b.putInt(v);
            b.putInt(r.data.length).put(r.data);
        }
        return b.array();
    }

    private static Record recordAt(byte[] ivt, int index)
    {
        List<Record> records = parse(ivt);
        if (index < 0 || index >= records.size())
            throw error(INVALID_ARGUMENT);
        return records.get(index);
    }

    private static int[] readElement(byte[] ivt, int index)
    {
        return recordAt(ivt, index).element.clone();
    }

    private static int duration(int[] element)
    {
        switch (element[0])
        {
        case TYPE_PERIODIC:
        case TYPE_MAGSWEEP:
            return element[2];
        case TYPE_REPEAT:
            return element[3];
        case TYPE_WAVEFORM:
            return element[4] <= 0 ? 0 : (int) ((long) element[3] * 1000 / element[4]);
        default:
            throw error(INCOMPATIBLE_EFFECT_TYPE);
        }
    }

    /** @return an empty IVT buffer of nSize bytes */
    public static synchronized byte[] initializeIVTBuffer(int nSize)
    {
        if (nSize < HEADER_SIZE)
            throw error(INSUFFICIENT_BUFFER);
        return write(new byte[nSize], new ArrayList<Record>());
    }

    /** @return the number of bytes in use */
    public static synchronized int getIVTSize(byte[] ivt)
    {
        parse(ivt);
        return ByteBuffer.wrap(ivt).getInt(4);
    }

    public static synchronized int getIVTEffectCount(byte[] ivt)
    {
        return parse(ivt).size();
    }

    public static synchronized String getIVTEffectName(byte[] ivt, int index)
    {
        return recordAt(ivt, index).name;
    }

    public static synchronized int getIVTEffectIndexFromName(byte[] ivt, String name)
    {
        List<Record> records = parse(ivt);
        for (int i = 0; i < records.size(); i++)
            if (records.get(i).name.equals(name))
                return i;
        throw error(INVALID_ARGUMENT);
    }

    public static synchronized int getIVTEffectType(byte[] ivt, int index)
    {
        return recordAt(ivt, index).element[0];
    }

    public static synchronized int getIVTEffectDuration(byte[] ivt, int index)
    {
        return duration(recordAt(ivt, index).element);
    }

    /** @return (duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel) */
    public static synchronized int[] getIVTMagSweepEffectDefinition(byte[] ivt, int index)
    {
        int[] element = recordAt(ivt, index).element;
        if (element[0] != TYPE_MAGSWEEP)
            throw error(INCOMPATIBLE_EFFECT_TYPE);
        return java.util.Arrays.copyOfRange(element, 2, 9);
    }

    /** @return (duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel) */
    public static synchronized int[] getIVTPeriodicEffectDefinition(byte[] ivt, int index)
    {
        int[] element = recordAt(ivt, index).element;
        if (element[0] != TYPE_PERIODIC)
            throw error(INCOMPATIBLE_EFFECT_TYPE);
        return java.util.Arrays.copyOfRange(element, 2, 10);
    }

    /** @return a new buffer of the same size with the element (and its sample bytes) at nPosition */
    public static synchronized byte[] insertIVTElement(byte[] ivt, int nPosition, int[] element, byte[] data)
    {
        List<Record> records = parse(ivt);
        if (nPosition < 0 || nPosition > records.size() || element == null || element.length < 2)
            throw error(INVALID_ARGUMENT);
        records.add(nPosition, record("", element.clone(), data));
        return write(ivt, records);
    }

    /** @return a new buffer of the same size without the nCount elements from nPosition */
    public static synchronized byte[] removeIVTElement(byte[] ivt, int nPosition, int nCount)
    {
        List<Record> records = parse(ivt);
        if (nPosition < 0 || nCount < 1 || nPosition + nCount > records.size())
            throw error(INVALID_ARGUMENT);
        records.subList(nPosition, nPosition + nCount).clear();
        return write(ivt, records);
    }

    public static synchronized int[] readIVTElement(byte[] ivt, int nPosition)
    {
        return readElement(ivt, nPosition);
    }

    public static synchronized byte[] readIVTElementData(byte[] ivt, int nPosition)
    {
        return recordAt(ivt, nPosition).data.clone();
    }

    public static synchronized void saveIVTFile(byte[] ivt, String path)
    {
        int used = getIVTSize(ivt);
        try (FileOutputStream out = new FileOutputStream(path))
        {
            out.write(ivt, 0, used);
        }
        catch (IOException e)
        {
            throw error(FAIL);
        }
        sSavedFiles.add(path);
    }

    /** Deletes an IVT file, or with null every file saved here. */
    public static synchronized void deleteIVTFile(String path)
    {
        if (path == null)
        {
            for (String saved : sSavedFiles)
                new File(saved).delete();
            sSavedFiles.clear();
            return;
        }
        if (!new File(path).delete())
            throw error(INVALID_ARGUMENT);
        sSavedFiles.remove(path);
    }
}
