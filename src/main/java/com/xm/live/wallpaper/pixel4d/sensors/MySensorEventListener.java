package com.xm.live.wallpaper.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 설명      : 센서 이벤트 리스너 추상 클래스
 * - 자이로스코프 및 가속도계 센서 데이터를 처리하여 방향 정보를 제공
 * - 센서 등록/해제, 축 매핑, 데이터 필터링 등의 기능 포함
 */
public abstract class MySensorEventListener implements SensorEventListener {
    /**
     * Guards axisMapping, angles and the base angles between getAngles and updateAxisMapping.
     */
    final Object lock = new Object();
    final List sensors = new ArrayList();
    public float[] rotationMatrix = new float[16];
    final float[] quaternion = new float[4];
    private float[] initialAngles = null;
    private float[] baseAngles = null;
    private final float[] remappedMatrix = new float[16];
    float[] orientation = new float[3];
    float[] previousOrientation = new float[3];
    private long lastChangeTime = 0;
    private final Context context;
    private final float[] rawValues = {0.0f, 0.0f, 0.0f};
    private final float[] smoothedValues = {0.0f, 0.0f, 0.0f};
    private int[] axisMapping = null;
    private float smoothFactor = 0.2f;
    private float pitchOffset = -180.0f;
    private float changeThreshold = 0.15f;
    private long changeIntervalMs = 10;
    long lastUpdateTime = System.currentTimeMillis();
    /**
     * Degrees to radians (pi / 180). For example 38 × 0.017453 ≈ 0.663 rad.
     */
    private float degToRad = 0.017453f;
    private final TYPE type;
    OrientationAngles angles = new OrientationAngles();
    private final SensorManager sensorManager;

    enum TYPE {
        GAME,
        GYRO,
        ACCELEROMETER,
        UNSUPPORTED
    }

    MySensorEventListener(SensorManager sensorManager, Context context, TYPE type) {
        this.type = type;
        this.context = context;
        this.sensorManager = sensorManager;
        new SensorDataHolder();
        new MotionDataHolder();
    }

    /**
     * 설명 : 디바이스 회전 상태에 따른 축 매핑을 반환한다.
     * 디바이스의 현재 회전 상태(0도, 90도, 180도, 270도)를 확인하여
     * 센서 좌표계를 디바이스 좌표계로 변환하는 데 필요한 축 매핑을 결정한다.
     *
     * @return 축 매핑 배열 [X축 매핑, Y축 매핑]
     *         - 0도 회전: {129, 130} (-X, -Y)
     *         - 90도 회전: {130, 1} (-Y, X)
     *         - 180도 회전: {1, 2} (X, Y)
     *         - 270도 회전: {2, 129} (Y, -X)
     */
    private int[] getAxisMapping() {
        // Rotations 0 to 3 are Surface.ROTATION_0 to ROTATION_270; 1, 2, 129 and 130 are
        // SensorManager.AXIS_X, AXIS_Y, AXIS_MINUS_X and AXIS_MINUS_Y.
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return new int[]{SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y};
            case Surface.ROTATION_90:
                return new int[]{SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X};
            case Surface.ROTATION_180:
                return new int[]{SensorManager.AXIS_X, SensorManager.AXIS_Y};
            default:
                return new int[]{SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X};
        }
    }

    /* 설명 : 모든 센서 리스너를 해제하고 방향 기준 각도를 초기화한다.
     * 현재 등록된 모든 센서 리스너를 해제하고 초기 각도와 기준 각도를
     * null로 설정하여 다음 센서 등록 시 새로운 기준이 설정되도록 한다.
     */
    public void unregisterSensors() {
        Iterator it = sensors.iterator();
        while (it.hasNext()) {
            Sensor sensor = (Sensor) it.next();
            sensorManager.unregisterListener(this, sensor);
        }
        initialAngles = null;
        this.baseAngles = null;
    }

    /*  설명 : 모든 센서 이벤트 리스너를 등록하고 방향 기준 각도를 초기화한다.
     * 등록할 센서 목록을 순회하면서 SensorManager를 이용해 각 센서의
     * 이벤트 리스너를 등록한다. 센서 이벤트 수신 빈도는 SENSOR_DELAY_GAME으로 설정.
     * 센서 등록 전에 초기 각도와 기준 각도를 null로 초기화하여
     * 새로운 센서 세션에서 기준값을 재설정할 수 있도록 함.
     */
    public void registerSensors() {
        // Clearing the bases makes the first reading after registration the new zero position.
        initialAngles = null;
        this.baseAngles = null;
        Iterator it = sensors.iterator();
        while (it.hasNext()) {
            sensorManager.registerListener(this, (Sensor) it.next(), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /*  설명 : 센서 타입에 따라 OrientationAngles 객체를 갱신하고 방향 정보를 계산한다.
     * 자이로스코프와 가속도계 타입에 따라 각각 다른 방식으로
     * 방향 정보를 계산한다. 그 밖의 타입은 기존 값을 그대로 반환한다.
     * 축 매핑과 오프셋을 적용하여 방향 정보를 제공.
     * @param reset 초기 각도를 초기화할지 여부
     * @return 방향 정보를 담은 OrientationAngles 객체
     */
    public OrientationAngles getAngles(boolean reset) {
        synchronized (lock) {
            if (angles == null) {
                angles = new OrientationAngles();
            }
            if (reset) {
                initialAngles = null;
            }
            try {
                // The mapping is computed once and cached; after a screen rotation only
                // updateAxisMapping refreshes it.
                if (axisMapping == null) {
                    axisMapping = getAxisMapping();
                }
                // Ordinal 1 is GYRO and 2 is ACCELEROMETER. GAME and UNSUPPORTED leave the angles
                // unchanged, so reordering TYPE changes which branch runs.
                switch (type.ordinal()) {
                    case 1:
                        try {
                            Matrix.setIdentityM(remappedMatrix, 0);
                            SensorManager.remapCoordinateSystem(rotationMatrix, axisMapping[0], axisMapping[1], remappedMatrix);
                            if ((axisMapping[0] == SensorManager.AXIS_X && axisMapping[1] == SensorManager.AXIS_MINUS_Y) || (axisMapping[0] == SensorManager.AXIS_MINUS_X && axisMapping[1] == SensorManager.AXIS_Y)) {
                                // The -180 degree turn about X applies only to the {X, -Y} and
                                // {-X, Y} mappings.
                                Matrix.rotateM(remappedMatrix, 0, pitchOffset, 1.0f, 0.0f, 0.0f);
                            }
                            SensorManager.getOrientation(remappedMatrix, orientation);
                            // Each reading is added to the previous result, so orientation holds a
                            // running total across calls.
                            orientation[0] = orientation[0] + previousOrientation[0];
                            orientation[1] = orientation[1] + previousOrientation[1];
                            orientation[2] = orientation[2] + previousOrientation[2];
                            if (initialAngles == null) {
                                // A zero component sum counts as having no reading yet, and the
                                // base becomes all zeros.
                                initialAngles = orientation[0] + orientation[1] + orientation[2] == 0.0f ? new float[]{0.0f, 0.0f, 0.0f} : orientation.clone();
                            }
                            if (baseAngles == null) {
                                baseAngles = orientation[0] + orientation[1] + orientation[2] == 0.0f ? new float[]{0.0f, 0.0f, 0.0f} : orientation.clone();
                            }
                            angles.setGyroAngles(orientation[0] - baseAngles[0], orientation[1] - baseAngles[1], orientation[2] - baseAngles[2]);
                            // At exactly ±38 the base is moved so that orientation minus base
                            // equals 38° in radians. For example, with x = 38 the new base is
                            // orientation[0] - 0.663.
                            if (Math.abs(angles.getX()) == 38.0f) {
                                baseAngles[0] = orientation[0] - (degToRad * angles.getX());
                            }
                            if (Math.abs(angles.getY()) == 38.0f) {
                                baseAngles[1] = orientation[1] - (degToRad * angles.getY());
                            }
                            if (Math.abs(angles.getZ()) == 38.0f) {
                                baseAngles[2] = orientation[2] - (degToRad * angles.getZ());
                            }
                            previousOrientation = orientation.clone();
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 2:
                        try {
                            if (initialAngles == null) {
                                initialAngles = orientation[0] + orientation[1] + orientation[2] == 0.0f ? new float[]{0.0f, 0.0f, 0.0f} : orientation.clone();
                            }
                            if (baseAngles == null) {
                                baseAngles = orientation[0] + orientation[1] + orientation[2] == 0.0f ? new float[]{0.0f, 0.0f, 0.0f} : orientation.clone();
                            }
                            for (int i = 0; i < 3; i++) {
                                // Dead band: a component is taken only if it moved more than 0.15
                                // and more than 10 ms has passed since the last accepted change on
                                // any axis, because lastChangeTime is shared by all axes.
                                if (Math.abs(orientation[i] - rawValues[i]) > changeThreshold) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (lastUpdateTime - lastChangeTime > changeIntervalMs) {
                                        lastChangeTime = lastUpdateTime;
                                        rawValues[i] = orientation[i];
                                    }
                                }
                            }
                            for (int i = 0; i < 3; i++) {
                                // Exponential smoothing at 0.2. Starting from 0 toward 1, the
                                // value goes 0.2, then 0.36, then 0.488.
                                smoothedValues[i] = smoothedValues[i] + ((rawValues[i] - smoothedValues[i]) * smoothFactor);
                            }
                            // X is always 0. Y and Z are swapped and negated per rotation so tilt
                            // direction follows the screen.
                            if (axisMapping[0] == SensorManager.AXIS_MINUS_X && axisMapping[1] == SensorManager.AXIS_MINUS_Y) {
                                angles.setAccelerometerAngles(0.0f, (smoothedValues[1] - baseAngles[1]) * 1.0f, (smoothedValues[0] - baseAngles[0]) * 1.0f);
                            } else if (axisMapping[0] == SensorManager.AXIS_MINUS_Y && axisMapping[1] == SensorManager.AXIS_X) {
                                angles.setAccelerometerAngles(0.0f, (smoothedValues[0] - baseAngles[0]) * 1.0f, (-(smoothedValues[1] - baseAngles[1])) * 1.0f);
                            } else if (axisMapping[0] == SensorManager.AXIS_X && axisMapping[1] == SensorManager.AXIS_Y) {
                                angles.setAccelerometerAngles(0.0f, (-(smoothedValues[1] - baseAngles[1])) * 1.0f, (-(smoothedValues[0] - baseAngles[0])) * 1.0f);
                            } else if (axisMapping[0] == SensorManager.AXIS_Y && axisMapping[1] == SensorManager.AXIS_MINUS_X) {
                                angles.setAccelerometerAngles(0.0f, (-(smoothedValues[0] - baseAngles[0])) * 1.0f, (smoothedValues[1] - baseAngles[1]) * 1.0f);
                            }
                            if (Float.compare(Math.abs(angles.getX()), 38.0f) == 0) {
                                // Same re-anchoring as the gyro branch, scaled by 6. For example,
                                // 38 × 6 × 0.017453 ≈ 3.979.
                                baseAngles[0] = smoothedValues[0] - ((degToRad * 6.0f) * angles.getX());
                            }
                            if (Math.abs(angles.getY()) == 38.0f) {
                                baseAngles[1] = smoothedValues[1] - ((degToRad * 6.0f) * angles.getY());
                            }
                            if (Math.abs(angles.getZ()) == 38.0f) {
                                baseAngles[2] = smoothedValues[2] - ((degToRad * 6.0f) * angles.getZ());
                            }
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                }
                // Returns the same shared instance on each call, which later calls keep updating.
                // On any exception the last values are returned unchanged.
                return this.angles;
            } catch (Exception e) {
                return this.angles;
            }
        }
    }

    /*  설명 : 현재 디바이스의 회전 상태에 따라 축 매핑을 업데이트한다.
     * 디바이스 방향이 변경될 때 호출하여 센서 데이터를 올바르게
     * 회전 가능하도록 축 매핑을 재계산한다.
     */
    public void updateAxisMapping() {
        synchronized (lock) {
            axisMapping = getAxisMapping();
        }
    }
}
